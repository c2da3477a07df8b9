/*
 * Defines event 942, which carries a newbuild id and an action block code and is created only
 * through its Builder; a field that is never set is sent as 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

const val EVENT_ID_942 = 942

class Event942 private constructor(
        val newbuild_id : Int,
        val action_block : Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Codes meant for action_block: WRITE_US.event is 1 and SEND.event is 2.
     */
    enum class ActionBlock constructor(val event: Int) {
        WRITE_US(1),
        SEND(2)
    }

    override val event_id = EVENT_ID_942

    class Builder() {

        private var newbuildId : Int = 0
        private var actionBlock : Int = 0


        fun setNewbuildId(newbuildId : Int): Builder {
            this.newbuildId = newbuildId
            return this
        }

        /**
         * Takes a plain Int rather than ActionBlock, so any number is stored as given; for
         * example, passing SEND.event stores 2.
         */
        fun setActionBlock(actionBlock : Int): Builder {
            this.actionBlock = actionBlock
            return this
        }

        fun build(): Event942 {
            return Event942(newbuildId, actionBlock)
        }
    }

}
