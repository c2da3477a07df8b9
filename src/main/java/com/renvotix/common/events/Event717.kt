/*
 * Defines event 717, which carries one message id set through Builder and is created through its
 * private constructor.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event717 private constructor(
    val message_id: Int = 0
) :
    BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 717

    class Builder {
        /**
         * Starts at 1, so build() without setMessageId gives message_id 1. The constructor's
         * default of 0 goes unused here, because build() always passes a value.
         */
        private var messageId = 1

        fun setMessageId(messageId: Int): Builder {
            this.messageId = messageId
            return this
        }

        fun build(): Event717 {
            return Event717(messageId)
        }
    }
}
