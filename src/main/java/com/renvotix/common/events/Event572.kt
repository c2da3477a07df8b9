/*
 * Represents a tracked event with id 572 that carries a proposal id, an info block and a form
 * type. It can only be built through its nested Builder, whose unset values default to 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event572 private constructor(
    val proposal_id: Int,
    val info_block: Int,
    val form_type: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 572

    class Builder {
        private var proposalId = 0
        private var infoBlock = 0
        private var formType = 0

        fun setProposalId(proposalId: Int) = apply { this.proposalId = proposalId }
        fun setInfoBlock(infoBlock: Int) = apply { this.infoBlock = infoBlock }
        fun setFormType(formType: Int) = apply { this.formType = formType }

        /**
         * Each call creates a new event from the builder's three current values.
         */
        fun build() = Event572(proposalId, infoBlock, formType)
    }
}
