/*
 * Defines event 917, which carries eight integer fields: the six from event 916 plus plan_id and
 * room_count. It is built through the nested Builder, whose public fields can be assigned directly
 * or through chaining setters. Build copies them into the event and sends any unset field as 0.
 * The resulting properties stay var and can be changed afterwards.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event917 private constructor(
    var city_id: Int,
    var state_id: Int,
    var plan_id: Int,
    var newbuild_id: Int,
    var room_count: Int,
    var has_calls: Int,
    var commercial: Int,
    var conversion_value: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * This read-only getter returns 917 for every instance, whatever the field values are.
     */
    override val event_id: Int
        get() = 917

    @StabilityInferred(parameters = 0)
    class Builder {
        var cityId: Int = 0
        var stateId: Int = 0
        var planId: Int = 0
        var newbuildId: Int = 0
        var roomCount: Int = 0
        var hasCalls: Int = 0
        var commercial: Int = 0
        var conversionValue: Int = 0

        fun setCityId(cityId: Int): Builder {
            this.cityId = cityId
            return this
        }

        fun setStateId(stateId: Int): Builder {
            this.stateId = stateId
            return this
        }

        fun setPlanId(planId: Int): Builder {
            this.planId = planId
            return this
        }

        fun setNewbuildId(newbuildId: Int): Builder {
            this.newbuildId = newbuildId
            return this
        }

        fun setRoomCount(roomCount: Int): Builder {
            this.roomCount = roomCount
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
         * Each call creates a new event from the builder's current values, so one builder can
         * produce several events. Events already built are not affected by later setter calls.
         */
        fun build() = Event917(
            city_id = cityId,
            state_id = stateId,
            plan_id = planId,
            newbuild_id = newbuildId,
            room_count = roomCount,
            has_calls = hasCalls,
            commercial = commercial,
            conversion_value = conversionValue
        )
    }
}
