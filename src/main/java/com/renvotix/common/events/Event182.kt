/*
 * Builds event 182 from a form type and an action block, both defaulting to 0 in the Builder.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event182 private constructor(
    val form_type: Int,
    val action_block: Int
) : BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id: Int = 182


    class Builder() {
        private var actionBlock: Int = 0
        private var formType: Int = 0

        fun setActionBlock(actionBlock: Int): Builder {
            this.actionBlock = actionBlock
            return this
        }

        fun setFormType(formType: Int): Builder {
            this.formType = formType
            return this
        }

        fun build(): Event182 {
            // Setter order does not matter; build passes formType first to match the constructor's
            // parameter order.
            return Event182(formType, actionBlock)
        }
    }

}
