/*
 * Defines event 946, which holds six integer fields for a newbuild, including conversion_value and
 * has_calls, and is created only through its Builder. The setters store values and return the same
 * Builder, and build() copies them into a new event; fields that are never set stay 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

const val EVENT_ID_946 = 946


class Event946 private constructor(
        val newbuild_id: Int,
        val state_id: Int,
        val city_id: Int,
        val conversion_value: Int,
        val has_calls: Int,
        val commercial: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id = EVENT_ID_946

    class Builder() {

        private var newbuildId: Int = 0
        private var cityId: Int = 0
        private var stateId: Int = 0
        /**
         * Kept as an Int like the other fields; no range is checked, so any value passed to the
         * setter reaches the event unchanged.
         */
        private var conversionValue: Int = 0
        private var hasCalls: Int = 0
        private var commercial: Int = 0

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

        fun setConversionValue(conversionValue: Int): Builder {
            this.conversionValue = conversionValue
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

        /**
         * The positional order is newbuild, state, city, conversion_value, has_calls, commercial,
         * which matches the constructor but not the Builder's field order, where city comes before
         * state. A swap here would compile without error.
         */
        fun build(): Event946 {
            return Event946(newbuildId, stateId, cityId, conversionValue, hasCalls, commercial)
        }
    }
}
