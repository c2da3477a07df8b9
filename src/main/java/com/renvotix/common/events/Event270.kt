/*
 * Builds the analytics event with id 270, which describes a newbuild through nine integer fields:
 * ids, page, room count and three flag-like values. Callers chain the Builder setters in any order
 * and then call build(), which copies the current builder state into a new Event270. Any field
 * that is never set reaches the event as 0. The event passes the application context from
 * AppContextProvider to BaseEvent.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event270 private constructor(
    val newbuild_id: Int,
    val plan_id: Int,
    val city_id: Int,
    val state_id: Int,
    val page: Int,
    val room_count: Int,
    val has_calls: Int,
    val commercial: Int,
    val build_ready: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 270

    /**
     * Builder state is mutable and is not reset by build(), so a reused builder carries over every
     * value set before.
     */
    class Builder {
        private var newbuildId: Int = 0
        private var planId: Int = 0
        private var cityId: Int = 0
        private var stateId: Int = 0
        private var page: Int = 0
        private var roomCount: Int = 0
        private var hasCalls: Int = 0
        private var commercial: Int = 0
        private var buildReady: Int = 0

        fun setNewbuildId(newbuildId: Int) : Builder {
            this.newbuildId = newbuildId
            return this
        }
        fun setPlanId(planId: Int): Builder {
            this.planId = planId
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

        fun setPage(page: Int): Builder {
            this.page = page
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

        fun setBuildReady(buildReady: Int): Builder {
            this.buildReady = buildReady
            return this
        }

        /**
         * Named arguments map each builder field to its snake_case property. Because all nine
         * parameters are Int, positional arguments would compile even if the order were wrong.
         */
        fun build() = Event270(
            newbuild_id = newbuildId,
            plan_id = planId,
            city_id = cityId,
            state_id = stateId,
            page = page,
            room_count = roomCount,
            has_calls = hasCalls,
            commercial = commercial,
            build_ready = buildReady,
        )
    }
}
