/*
 * Sends analytics through EventSender for the favourites-list buttons. A chat tap on a secondary
 * listing sends both an Event318 and an Event527. A newbuild request tap or a newbuild chat tap
 * sends a single event.
 */
package com.renvotix.dom.notepad_v2.presentation.adapters

import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event318
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender

/**
 * Statistics for the chat and leave-request buttons of the notepad list.
 */
class NotepadAdapterHelper {

    /**
     * The chat event takes the inspection flag and the listing, owner and agency ids from the
     * model, plus the favourites chat position.
     */
    fun sendEventChatButtonClickSecondaryRealty(model: SecondaryRealtyModel) {
        EventSender.send(
            Event318.Builder()
                .setRealtyCheck(model.inspected)
                .setProposalId(model.realtyId)
                .setOwnerId(model.userId)
                .setAgencyId(model.agencyId)
                .setChatPosition(Event318.ChatPosition.WRITE_TO_SELLER_FROM_FAVOURITES.event)
                .build()
        )
        // This second event uses form type 331, the same as the newbuild request event, and
        // carries only the listing id.
        EventSender.send(
            Event527.Builder()
                .setFormType(331)
                .setActionBlock(Event527.ActionBlock.FAVOURITES_PAGE_CHAT_SECONDARY_REALTY.event)
                .setProposalId(model.realtyId)
                .build()
        )
    }

    fun sendEventLeaveRequestButtonClickNewbuild(newbuildId: Int) {
        EventSender.send(
            Event527.Builder()
                .setFormType(331)
                .setActionBlock(Event527.ActionBlock.FAVOURITES_PAGE_NEWBUILD_LEAVE_REQUEST.event)
                .setNewbuildId(newbuildId)
                .build()
        )
    }

    fun sendEventChatButtonClickNewbuild(newbuildId: Int) {
        EventSender.send(
            Event318.Builder()
                .setChatPosition(Event318.ChatPosition.WRITE_TO_SELLER_FROM_FAVOURITES.event)
                .build()
        )
    }
}
