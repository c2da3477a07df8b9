/*
 * Defines event 843, which has the same five integer fields as event 841. Its constructor is
 * private, so instances come only from the nested Builder. The Builder starts every field at 0 and
 * lets callers chain setters before build copies the values into read-only properties.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider
import com.renvotix.common.constants.CommunicationChannel

@StabilityInferred(parameters = 0)
class Event843 private constructor(
    val newbuild_id: Int,
    val page: Int,
    val comunication_channel: Int,
    val developer_id: Int,
    val owner_id: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * This getter runs on each access and always yields 843. The id is what tells this event apart
     * from 841, which has the same fields.
     */
    override val event_id: Int
        get() = 843

    @StabilityInferred(parameters = 0)
    class Builder {
        private var newbuildId: Int = 0
        private var page: Int = 0
        private var communicationChannel: Int = 0
        private var developerId: Int = 0
        private var ownerId: Int = 0

        fun setNewBuildId(newBuildId: Int): Builder {
            this.newbuildId = newBuildId
            return this
        }

        fun setPage(page: Int): Builder {
            this.page = page
            return this
        }

        fun setCommunicationChannel(communicationChannel: CommunicationChannel): Builder {
            // The CommunicationChannel is turned into its value Int when it is set, so build
            // passes a plain number.
            this.communicationChannel = communicationChannel.value
            return this
        }

        fun setDeveloperId(developerId: Int): Builder {
            this.developerId = developerId
            return this
        }

        fun setOwnerId(ownerId: Int): Builder {
            this.ownerId = ownerId
            return this
        }

        fun build() = Event843(
            newbuild_id = newbuildId,
            page = page,
            comunication_channel = communicationChannel,
            developer_id = developerId,
            owner_id = ownerId
        )
    }
}
