/*
 * Builds event 244. The Builder's constructor defaults give action_block 130 and form_type 201
 * unless the caller passes or reassigns other values.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event244 private constructor(
    val action_block: Int,
    val form_type: Int
) : BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id: Int = 244

    class Builder(var actionBlock: Int = 130, var formType: Int = 201) {
        fun build(): Event244 {
            return Event244(actionBlock, formType)
        }
    }
}
