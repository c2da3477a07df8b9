/*
 * Represents event 406 with a single integer, action_block, set through the Builder and 0 when
 * never set.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event406 private constructor(
    val action_block: Int
): BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id = 406

    class Builder {
        private var actionBlock = 0
        fun setActionBlock(actionBlock: Int): Builder = apply { this.actionBlock = actionBlock }
        fun build(): Event406 {
            return Event406(
                action_block = this.actionBlock
            )
        }
    }

    /**
     * Codes for action_block; setActionBlock takes a plain Int, so pass the event value, and any
     * other Int is accepted too.
     */
    enum class ActionBlock(val event: Int) {
        NEWBUILD(1),
        NEWBUILD_PLAN(2)
    }
}
