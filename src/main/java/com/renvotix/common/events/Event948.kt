/*
 * Defines event 948, which carries a state, city and newbuild id; it is created only through its
 * Builder, and any id left unset is sent as 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

const val EVENT_ID_948 = 948

class Event948 private constructor(
        val state_id: Int,
        val city_id: Int,
        val newbuild_id: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id = EVENT_ID_948

    class Builder() {

        private var stateId: Int = 0
        private var cityId: Int = 0
        private var newbuildId: Int = 0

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

        /**
         * The constructor takes state, city, newbuild, the reverse of the order in which the
         * setters are declared, so these three Int arguments must stay in this order.
         */
        fun build(): Event948 {
            return Event948(stateId, cityId, newbuildId)
        }
    }
}
