/*
 * Represents event 510 with form_type and action_block, both set through a chaining Builder and 0
 * when never set.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event510 private constructor(
    val form_type: Int,
    val action_block: Int
): BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id = 510

    class Builder {
        private var formType = 0
        private var actionBlock = 0

        fun setFormType(formType: Int): Builder = apply {this.formType = formType}
        fun setActionBlock(actionBlock: Int): Builder = apply {this.actionBlock = actionBlock}
        fun build(): Event510 {
            // Arguments are passed by position and both are Int, so swapping the constructor
            // parameters would silently swap the two values.
            return Event510(formType, actionBlock)
        }
    }

    /**
     * Codes meant for action_block, passed as their event value.
     */
    enum class ActionBlock(val event: Int) {
        CLICK_SUBSCRIBE(295),
        DELETE_SUBSCRIPTION(103)
    }
}
