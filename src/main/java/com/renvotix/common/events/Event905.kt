/*
 * Defines event 905, which has the same two fields as event 904 and is made through its own
 * Builder. Unset fields are sent as 0. The event differs from 904 only in the id that its getter
 * returns.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event905 private constructor(
    val newbuild_id: Int,
    val page: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int
        get() = 905

    @StabilityInferred(parameters = 0)
    class Builder {
        private var newbuildId: Int = 0
        private var page: Int = 0

        fun setNewBuildId(newBuildId: Int): Builder {
            this.newbuildId = newBuildId
            return this
        }

        fun setPage(page: Int): Builder {
            this.page = page
            return this
        }

        fun build() = Event905(
            newbuild_id = newbuildId,
            page = page
        )
    }
}
