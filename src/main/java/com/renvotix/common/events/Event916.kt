/*
 * Defines event 916, which holds six integer fields and is assembled by the nested Builder. It is
 * handed on as a BaseEvent that receives the app context fetched at construction time. The built
 * properties are var, so callers can still change them after build, and any builder field that was
 * never set is passed as 0.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event916 private constructor(
    var city_id: Int,
    var state_id: Int,
    var newbuild_id: Int,
    var has_calls: Int,
    var commercial: Int,
    var conversion_value: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * This is a getter, so the id is fixed at 916 for every instance and has no part in the
     * builder.
     */
    override val event_id: Int
        get() = 916

    /**
     * Builder fields are public vars, so direct assignment and the setters are interchangeable.
     * Each setter returns the same builder for chaining.
     */
    @StabilityInferred(parameters = 0)
    class Builder {
        var cityId: Int = 0
        var stateId: Int = 0
        var newbuildId: Int = 0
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

        fun setNewbuildId(newbuildId: Int): Builder {
            this.newbuildId = newbuildId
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
         * Each camelCase builder field is mapped to the matching snake_case property. The values
         * are Ints, so the event holds copies that later builder changes will not touch.
         */
        fun build() = Event916(
            city_id = cityId,
            state_id = stateId,
            newbuild_id = newbuildId,
            has_calls = hasCalls,
            commercial = commercial,
            conversion_value = conversionValue
        )
    }
}
