/*
 * Defines event 700 with seven Int values, set through a chaining Builder whose fields all start
 * at 0 and passed to a private constructor by build(). RequestType pairs names with numeric codes,
 * but setRequestType takes a plain Int. A caller can therefore pass, for example,
 * RequestType.REQUEST_TYPE_LEAVE_REQUEST.event, which is 5.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event700 private constructor(
    val state_id: Int,
    val city_id: Int,
    val newbuild_id: Int,
    val request_type: Int,
    val conversion_value: Int,
    val count: Int,
    val page: Int
) :
    BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * The event property holds each code: 1 for REQUEST_TYPE_CALLBACK_CALL and 5 for
     * REQUEST_TYPE_LEAVE_REQUEST. Nothing in this class checks that the Int given to
     * setRequestType is one of these.
     */
    enum class RequestType(val event: Int) {
        REQUEST_TYPE_CALLBACK_CALL(1),
        REQUEST_TYPE_LEAVE_REQUEST(5)
    }

    /**
     * Overrides event_id from BaseEvent with the constant 700.
     */
    override val event_id: Int = 700

    class Builder {
        private var stateId = 0
        private var cityId = 0
        private var newbuildId = 0
        private var requestType = 0
        private var conversionValue = 0
        private var count = 0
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

        fun setRequestType(requestType: Int): Builder {
            this.requestType = requestType
            return this
        }

        fun setConversionValue(conversionValue: Int): Builder {
            this.conversionValue = conversionValue
            return this
        }

        fun setCount(count: Int): Builder {
            this.count = count
            return this
        }

        fun setPage(page: Int): Builder {
            this.page = page
            return this
        }

        /**
         * The argument order must follow the constructor's. All values are Int, so a swap would
         * compile without any error.
         */
        fun build(): Event700 {
            return Event700(stateId, cityId, newbuildId, requestType, conversionValue, count, page)
        }
    }
}
