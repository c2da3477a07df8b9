/*
 * Defines event 974, which holds six integer fields for a newbuild, including has_calls and
 * conversion_value. Its Builder exposes public var fields and also chainable setters. build()
 * copies the current values into a new event, and any field that is never set is sent as 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

const val EVENT_ID_974 = 974

/**
 * The properties are var, so code holding a built event can change its fields after build(); this
 * does not affect the Builder.
 */
class Event974 private constructor(
        var city_id: Int,
        var state_id: Int,
        var newbuild_id: Int,
        var has_calls: Int,
        var commercial: Int,
        var conversion_value: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id = EVENT_ID_974

    class Builder() {

        /**
         * These fields are public, so callers can set them directly without the setters. Either
         * way, build() reads the same values.
         */
        var newbuildId: Int = 0
        var cityId: Int = 0
        var stateId: Int = 0
        var hasCalls: Int = 0
        var commercial: Int = 0
        var conversionValue: Int = 0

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
         * The constructor order is city, state, newbuild, has_calls, commercial, conversion_value,
         * which differs from the Builder's field order. Since all six are Int, only this call
         * keeps the values in their correct slots.
         */
        fun build(): Event974 {
            return Event974(cityId, stateId, newbuildId, hasCalls, commercial, conversionValue)
        }
    }
}
