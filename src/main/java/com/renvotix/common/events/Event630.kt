/*
 * Defines event 630, whose private constructor is reached only through Builder.build(). The
 * builder collects a channel, two Int ids, two Long ids and an audience string. product_id has no
 * setter and takes its default of 2, because build() leaves it out.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event630 private constructor(
    val comunication_channel: Int,
    val trigger_id: Int,
    val versions_test_id: Int,
    val sending_id: Long,
    val notification_id: Long,
    val r_audience: String,
    val product_id: Int = 2
) :
    BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Overrides event_id from BaseEvent with the constant 630.
     */
    override val event_id: Int = 630

    class Builder {
        private var communicationChannel = 0
        private var triggerId = 0
        private var versionsTestId = 0
        private var sendingId: Long = 0
        private var notificationId: Long = 0
        private var rAudience = ""


        fun setCommunicationChannel(communicationChannel: Int): Builder {
            this.communicationChannel = communicationChannel
            return this
        }

        fun setTriggerId(triggerId: Int): Builder {
            this.triggerId = triggerId
            return this
        }

        fun setVersionsTestId(versionsTestId: Int): Builder {
            this.versionsTestId = versionsTestId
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

        /**
         * Accepts null and stores the empty string in its place, so r_audience is never null. For
         * example, setRAudience(null) followed by build() gives r_audience == "".
         */
        fun setRAudience(rAudience: String?): Builder {
            this.rAudience = rAudience ?: ""
            return this
        }

        /**
         * Supplies six arguments, which leaves product_id at its default of 2 for every event
         * built here.
         */
        fun build(): Event630 {
            return Event630(
                communicationChannel, triggerId, versionsTestId,
                sendingId, notificationId, rAudience
            )
        }
    }
}
