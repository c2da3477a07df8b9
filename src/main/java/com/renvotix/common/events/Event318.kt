/*
 * Describes analytics event 318 as an immutable set of five Int fields built through a nested
 * Builder. Each instance gets the application context from AppContextProvider when it is
 * constructed and passes it to BaseEvent.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event318 private constructor(
    val realty_check: Int,
    val proposal_id: Int,
    val owner_id: Int,
    val chat_position: Int,
    val agency_id: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id = 318

    /**
     * Every setter returns the same builder so calls can be chained. build can be called more than
     * once, and each call makes a new event from the current values. chatPosition starts at 1 and
     * every other field starts at 0.
     */
    class Builder(
        private var realtyCheck: Int = 0,
        private var proposalId: Int = 0,
        private var ownerId: Int = 0,
        private var chatPosition: Int = 1,
        private var agencyId: Int = 0,
    ) {

        fun setRealtyCheck(realtyCheck: Int): Builder {
            this.realtyCheck = realtyCheck
            return this
        }

        fun setProposalId(proposalId: Int): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setOwnerId(ownerId: Int): Builder {
            this.ownerId = ownerId
            return this
        }

        fun setChatPosition(chatPosition: Int): Builder {
            this.chatPosition = chatPosition
            return this
        }

        fun setAgencyId(agencyId: Int): Builder {
            this.agencyId = agencyId
            return this
        }

        fun build(): Event318 =
            Event318(
                realtyCheck,
                proposalId,
                ownerId,
                chatPosition,
                agencyId
            )

    }

    /**
     * setChatPosition takes a raw Int, so to record one of these constants its event value must be
     * passed in explicitly.
     */
    enum class ChatPosition(val event: Int) {
        CHAT_TAB_BAR(15),
        MENU_CHAT_CLICK(3),
        WRITE_TO_SELLER(11),
        WRITE_TO_CHAT(13),
        WRITE_TO_CHAT_MEGA_PHOTO(14),
        WRITE_TO_SELLER_FROM_FAVOURITES(71)
    }

}
