/*
 * Represents event 379 as nine integer fields, and an instance can only be made through the nested
 * Builder because the constructor is private. Each Builder setter returns the same builder, so
 * calls chain, and build() copies the current values into a new Event379; any field never set
 * holds 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

/**
 * The base class gets the application context from AppContextProvider at the moment each instance
 * is constructed, which is inside build().
 */
class Event379 private constructor(
    val form_type: Int,
    val realty_check: Int,
    val item_type: Int,
    val proposal_id: Int,
    val position: Int,
    val newbuild_id: Int,
    val agency_id: Int,
    val is_calls: Int,
    val realty_sale_type: Int
): BaseEvent(AppContextProvider.getAppContext()) {
    /**
     * Fixed identifier for this event type; no builder call can change it.
     */
    override val event_id = 379

    class Builder {
        private var formType   = 0
        private var realtyCheck = 0
        private var itemType = 0
        private var proposalId = 0
        private var position = 0
        private var newbuildId = 0
        private var agencyId = 0
        private var isCalls: Int = 0
        private var realtySaleType: Int = 0

        fun setFormType(formType: Int): Builder = apply {this.formType = formType}

        fun setRealtyCheck(realtyCheck: Int): Builder = apply {this.realtyCheck = realtyCheck}

        fun setItemType(itemType: Int): Builder = apply {this.itemType = itemType}

        fun setProposalId(proposalId: Int): Builder = apply {this.proposalId = proposalId}

        fun setPosition(position: Int): Builder = apply {this.position = position}

        fun setNewbuildId(newbuildId: Int): Builder = apply {this.newbuildId = newbuildId}

        fun setAgencyId(agencyId: Int): Builder = apply {this.agencyId = agencyId}

        fun setIsCalls(isCalls: Int): Builder = apply {this.isCalls = isCalls}

        fun setRealtySaleType(realtySaleType: Int): Builder = apply {this.realtySaleType = realtySaleType}

        /**
         * Arguments are passed by position and all nine are Int, so reordering the constructor
         * parameters would silently swap values with no compile error.
         */
        fun build(): Event379 =
            Event379(
                formType,
                realtyCheck,
                itemType,
                proposalId,
                position,
                newbuildId,
                agencyId,
                isCalls,
                realtySaleType
            )
    }
}
