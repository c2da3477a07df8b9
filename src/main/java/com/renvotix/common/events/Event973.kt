/*
 * Defines event 973, which holds seven integer fields for a newbuild plus a String construction
 * end. It is created only by chaining Builder setters and calling build(). Unset Int fields are
 * sent as 0, and construction_end is sent as the empty string if it is never set.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event973 private constructor(
        val newbuild_id: Int,
        val city_id: Int,
        val state_id: Int,
        val price: Int,
        val commercial: Int,
        val has_calls: Int,
        val build_ready: Int,
        val construction_end : String
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Unlike the other events in this package, the id is written here as a literal and no
     * top-level EVENT_ID constant is declared for it.
     */
    override val event_id = 973

    class Builder() {

        private var newbuildId: Int = 0
        private var cityId: Int = 0
        private var stateId: Int = 0
        private var price: Int = 0
        private var commercial: Int = 0
        private var has_calls: Int = 0
        private var buildReady: Int = 0
        /**
         * This is the only non-Int field in the event. The Builder passes it through exactly as
         * given, without parsing or checking its format.
         */
        private var construction_end : String = ""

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

        fun setCommercial(commercial: Int): Builder {
            this.commercial = commercial
            return this
        }

        fun setHasCalls(has_calls: Int): Builder {
            this.has_calls = has_calls
            return this
        }

        fun setBuildReady(buildReady: Int): Builder {
            this.buildReady = buildReady
            return this
        }
        fun setConstructionEnd(construction_end: String): Builder {
            this.construction_end = construction_end
            return this
        }

        /**
         * The argument order matches both the constructor and the Builder's field order (newbuild,
         * city, state, price, commercial, has_calls, build_ready, construction_end), so adding a
         * field means updating all three in step.
         */
        fun build(): Event973 {
            return Event973(newbuildId, cityId, stateId, price, commercial, has_calls, buildReady, construction_end)
        }
    }
}
