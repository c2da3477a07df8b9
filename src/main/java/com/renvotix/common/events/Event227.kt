/*
 * Builds event 227 carrying a single newbuild_id. The Builder keeps 0 unless setNewBuildId is
 * called, and build leaves that value in place for later builds.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event227 private constructor(
    val newbuild_id: Int
) : BaseEvent(AppContextProvider.getAppContext()){
    override val event_id: Int = 227

    class Builder{
        private var newbuildId: Int = 0

        fun setNewBuildId(newbuildId: Int) : Builder{
            this.newbuildId = newbuildId
            return this
        }

        fun build(): Event227{
            return Event227(newbuildId)
        }

    }
}
