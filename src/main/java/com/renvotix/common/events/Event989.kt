/*
 * Defines event 989, which carries a single action block code and is created only through its
 * Builder; if the code is never set, it is sent as 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

const val EVENT_ID_989 = 989

class Event989 private constructor(
        val action_block: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Codes meant for action_block: NEWBUILD.event is 1 and NEWBUILD_PLAN.event is 2.
     */
    enum class ActionBlock constructor(val event: Int) {
        NEWBUILD(1),
        NEWBUILD_PLAN(2)
    }

    override val event_id = EVENT_ID_989

    class Builder() {

        private var actionBlock: Int = 0

        /**
         * Takes a raw Int, so callers pass ActionBlock entries as .event values.
         */
        fun setActionBlock(actionBlock: Int): Builder {
            this.actionBlock = actionBlock
            return this
        }

        fun build(): Event989 {
            return Event989(actionBlock)
        }
    }
}
