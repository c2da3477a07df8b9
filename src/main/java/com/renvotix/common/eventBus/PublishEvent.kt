package com.renvotix.common.eventBus

/**
 * A message posted on the EventBus: messageType names what happened; unreadChatCount goes with
 * "refresh_floating_chat_button", newCount (the builder's activeCount) with the adverts moved by
 * "delete_to_archive" / "restore_from_archive".
 */
class PublishEvent private constructor(
    val messageType: String,
    val unreadChatCount: String?,
    val newCount: Int,
) {

    class Builder {
        private var messageType = ""
        private var unreadChatCount: String? = null
        private var activeCount = 0

        fun setMessageType(messageType: String) = apply { this.messageType = messageType }

        fun setUnreadChatCount(unreadChatCount: String?) = apply { this.unreadChatCount = unreadChatCount }

        fun setActiveCount(activeCount: Int) = apply { this.activeCount = activeCount }

        fun build() = PublishEvent(messageType, unreadChatCount, activeCount)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
