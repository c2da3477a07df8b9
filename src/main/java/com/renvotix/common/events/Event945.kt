/*
 * Defines event 945, which holds seven integer fields describing a newbuild and is created only by
 * chaining Builder setters and then calling build(). Each setter overwrites one private Builder
 * field and returns the same Builder. Any field left unset reaches the event as 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

const val EVENT_ID_945 = 945


class Event945 private constructor(
        val newbuild_id: Int,
        val state_id: Int,
        val city_id: Int,
        val has_calls: Int,
        val commercial: Int,
        val build_ready: Int,
        val price: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Taken from the top-level constant, so both always hold 945.
     */
    override val event_id = EVENT_ID_945

    class Builder() {

        /**
         * These fields are declared in a different order from the constructor parameters, so
         * build() has to reorder them.
         */
        private var newbuildId: Int = 0
        private var cityId: Int = 0
        private var stateId: Int = 0
        private var price: Int = 0
        private var hasCalls: Int = 0
        private var commercial: Int = 0
        private var buildReady: Int = 0

        fun setNewbuildId(newbuildId: Int): Builder {
            this.newbuildId = newbuildId
            return this
        }

        fun setCityId(cityId: Int): Builder {
            this.cityId = cityId
            return this
        }

        fun setStateId(stateId: Int): Builder {
            this.stateId = stateId
            return this
        }

        fun setPrice(price: Int): Builder {
            this.price = price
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

        fun setBuildReady(buildReady: Int): Builder {
            this.buildReady = buildReady
            return this
        }

        /**
         * Reorders the Builder fields into the constructor's order: newbuild, state, city,
         * has_calls, commercial, build_ready, price. Because every parameter is an Int, a mismatch
         * here would still compile and would silently swap values such as city and state.
         */
        fun build(): Event945 {
            return Event945(newbuildId, stateId, cityId, hasCalls, commercial, buildReady, price)
        }
    }
}
