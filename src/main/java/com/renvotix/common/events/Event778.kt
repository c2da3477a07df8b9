/*
 * Defines event 778 with eight Int values, collected by a chaining Builder whose fields all start
 * at 0 and passed to a private constructor in build(). It takes the same state, city, newbuild,
 * conversion value, request type and page values as Event700. It adds has_calls and commercial,
 * but has no count and no RequestType enum of its own.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event778 private constructor(
    val state_id: Int,
    val city_id: Int,
    val newbuild_id: Int,
    val has_calls: Int,
    val commercial: Int,
    val conversion_value: Int,
    val request_type: Int,
    val page: Int
) :
    BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Overrides event_id from BaseEvent with the constant 778.
     */
    override val event_id: Int = 778

    class Builder {
        private var stateId = 0
        private var cityId = 0
        private var newbuildId = 0
        private var hasCalls = 0
        private var commercial = 0
        private var conversionValue = 0
        private var requestType = 0
        private var page = 0

        fun setStateId(stateId: Int): Builder {
            this.stateId = stateId
            return this
        }

        fun setCityId(cityId: Int): Builder {
            this.cityId = cityId
            return this
        }

        fun setNewBuildId(newBuildId: Int): Builder {
            this.newbuildId = newBuildId
            return this
        }

        fun setHasCalls(hasCalls: Int): Builder {
            this.hasCalls = hasCalls
            return this
        }

        fun setCommercial(commercial: Int): Builder {
            this.commercial = commercial
            return this
        }


        fun setConversionValue(conversionValue: Int): Builder {
            this.conversionValue = conversionValue
            return this
        }

        /**
         * Takes a plain Int. Codes from Event700.RequestType, such as 1 or 5, can be passed
         * through their event property, though nothing here requires it.
         */
        fun setRequestType(requestType: Int): Builder {
            this.requestType = requestType
            return this
        }

        fun setPage(page: Int): Builder {
            this.page = page
            return this
        }

        /**
         * The order differs from Event700's build(): has_calls and commercial come before
         * conversion_value and request_type, matching this constructor. All values are Int, so a
         * wrong order would still compile.
         */
        fun build(): Event778 {
            return Event778(
                stateId, cityId, newbuildId, hasCalls, commercial, conversionValue, requestType,
                page
            )
        }
    }
}
