/*
 * Builds event 14, which carries trigger, sending, notification, channel and test-version ids. The
 * constructor is private, so instances come only from Builder.build, which copies whatever the
 * setters stored.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event14 private constructor(
    val trigger_id: Int,
    val sending_id: Long,
    val notification_id: Long,
    val comunication_channel: Int,
    val versions_test_id: Int
) : BaseEvent(AppContextProvider.getAppContext()){
    override val event_id: Int = 14

    /**
     * Setters return this Builder so calls chain, and any field never set goes out as 0. Build
     * does not reset state, so one builder can produce several events.
     */
    class Builder {
        private var triggerId: Int = 0
        private var sendingId: Long = 0
        private var notificationId: Long = 0
        private var communicationChannel: Int = 0
        private var versionsTestId: Int = 0

        fun setTriggerId(triggerId: Int): Builder {
            this.triggerId = triggerId
            return this
        }

        fun setSendingId(sendingId: Long): Builder {
            this.sendingId = sendingId
            return this
        }

        fun setNotificationId(notificationId: Long): Builder {
            this.notificationId = notificationId
            return this
        }

        fun setCommunicationChannel(communicationChannel: Int): Builder {
            this.communicationChannel = communicationChannel
            return this
        }

        fun setVersionsTestId(versionsTestId: Int): Builder {
            this.versionsTestId = versionsTestId
            return this
        }

        fun build(): Event14 {
            // Argument order matches the constructor; swapping two Int or Long values here would
            // still compile.
            return Event14(triggerId, sendingId, notificationId, communicationChannel, versionsTestId)
        }

    }
}
