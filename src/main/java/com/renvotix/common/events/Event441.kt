/*
 * Represents event 441 with six integer fields about a proposal, its sale type, form, agency,
 * action block and pop-up flag, created only through the nested Builder. Setters chain and build()
 * copies the values into a new Event441, with 0 for anything never set. The two enums hold the
 * integer codes meant for action_block and is_pop_up.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event441 private constructor(
    val realty_sale_type: Int,
    val proposal_id: Int,
    val form_type: Int,
    val agency_id: Int,
    val action_block: Int,
    val is_pop_up: Int
): BaseEvent(AppContextProvider.getAppContext()) {
    override val event_id = 441

    class Builder {
        private var realtySaleType = 0
        private var proposalId = 0
        private var formType = 0
        private var agencyId = 0
        private var actionBlock = 0
        private var isPopUp = 0

        fun setRealtySaleType(realtySaleType: Int): Builder = apply { this.realtySaleType = realtySaleType }

        fun setProposalId(proposalId: Int): Builder = apply { this.proposalId = proposalId }

        fun setAgencyId(agencyId: Int): Builder = apply { this.agencyId = agencyId }

        fun setActionBlock(actionBlock: Int): Builder = apply { this.actionBlock = actionBlock }

        fun setFormType(formType: Int): Builder = apply { this.formType = formType }

        fun setIsPopUp(isPopUp: Int): Builder = apply { this.isPopUp = isPopUp }

        /**
         * The setters are declared in a different order from the constructor parameters; that is
         * harmless because every argument here is named.
         */
        fun build(): Event441 {
            return Event441(
                realty_sale_type = this.realtySaleType,
                proposal_id = this.proposalId,
                form_type = this.formType,
                agency_id = this.agencyId,
                action_block = this.actionBlock,
                is_pop_up = this.isPopUp
            )
        }
    }

    /**
     * Codes for action_block; setActionBlock takes a plain Int, so pass the event value. The type
     * system does not limit the field to these codes.
     */
    enum class ActionBlock(val event: Int) {
        INSPECT_CLOSE_SCREEN_DEFAULT(6210),
        INSPECT_CLOSE_SCREEN_VIDEO(6220),
        INSPECT_SEND_REQUEST_DEFAULT(6211),
        INSPECT_SEND_REQUEST_VIDEO(6221),
        INSPECT_DETAIL_INFO(6213),
        MAP_BUILDING_ENTITY(265)
    }

    /**
     * Codes for is_pop_up, passed through setIsPopUp as their event value; any other Int,
     * including the default 0, is accepted as well.
     */
    enum class IsPopUp(val event: Int) {
        POPUP(201),
        POPUP_BUILDING_ENTITY(202),
        WHATS_NEW_VIDEO_CHECK(8)
    }
}
