/*
 * Represents a tracked event with id 564 that carries nineteen numeric values: proposal, owner and
 * agency ids, location, realty attributes, visit duration and browser size. The constructor is
 * private, so the nested Builder is the only way to create one. Callers fill the builder's values
 * and call build(), which copies them into read-only properties. The superclass receives the
 * context returned by AppContextProvider.getAppContext() when the event is created.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event564 private constructor(
    val owner_id: Int,
    val agency_id: Int,
    val proposal_id: Int,
    val realty_type_id: Int,
    val realty_sale_type: Int,
    val realty_category_id: Int,
    val realty_operation_type_id: Int,
    val realty_check: Int,
    val is_calls: Int,
    val is_auction: Int,
    val city_id: Int,
    val state_id: Int,
    val room_count: Int,
    val visit_duration: Long,
    val refferal_id: Int,
    val info_block: Int,
    val form_type: Int,
    val browser_width: Int,
    val browser_height: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Constant identifier that overrides the superclass member, so every instance reports 564
     * whatever the builder held.
     */
    override val event_id: Int = 564

    /**
     * The builder's values are public vars that default to 0. They can be passed as named
     * constructor arguments, assigned directly, or set through the chained setters, and any value
     * left untouched reaches the event as 0.
     */
    class Builder(
        var ownerId: Int = 0,
        var agencyId: Int = 0,
        var proposalId: Int = 0,
        var realtyTypeId: Int = 0,
        var realtySaleType: Int = 0,
        var realtyCategoryId: Int = 0,
        var realtyOperationTypeId: Int = 0,
        var realtyCheck: Int = 0,
        var isCalls: Int = 0,
        var isAuction: Int = 0,
        var cityId: Int = 0,
        var stateId: Int = 0,
        var roomCount: Int = 0,
        var visitDuration: Long = 0,
        var refferalId: Int = 0,
        var infoBlock: Int = 0,
        var formType: Int = 0,
        var browserWidth: Int = 0,
        var browserHeight: Int = 0
    ) {
        /**
         * Each setter assigns one value and returns this builder through apply, so calls chain.
         * For example, Builder().setOwnerId(7).setCityId(3).build() gives owner_id 7, city_id 3
         * and 0 everywhere else, and a repeated call keeps the last value.
         */
        fun setOwnerId(ownerId: Int) = apply { this.ownerId = ownerId }
        fun setAgencyId(agencyId: Int) = apply { this.agencyId = agencyId }
        fun setProposalId(proposalId: Int) = apply { this.proposalId = proposalId }
        fun setRealtyTypeId(realtyTypeId: Int) = apply { this.realtyTypeId = realtyTypeId }
        fun setRealtySaleType(realtySaleType: Int) = apply { this.realtySaleType = realtySaleType }
        fun setRealtyCategoryId(realtyCategoryId: Int) = apply { this.realtyCategoryId = realtyCategoryId }
        fun setRealtyOperationTypeId(realtyOperationTypeId: Int) = apply { this.realtyOperationTypeId = realtyOperationTypeId }
        fun setRealtyCheck(realtyCheck: Int) = apply { this.realtyCheck = realtyCheck }
        fun setIsCalls(isCalls: Int) = apply { this.isCalls = isCalls }
        fun setIsAuction(isAuction: Int) = apply { this.isAuction = isAuction }
        fun setCityId(cityId: Int) = apply { this.cityId = cityId }
        fun setStateId(stateId: Int) = apply { this.stateId = stateId }
        fun setRoomCount(roomCount: Int) = apply { this.roomCount = roomCount }
        fun setVisitDuration(visitDuration: Long) = apply { this.visitDuration = visitDuration }
        fun setRefferalId(refferalId: Int) = apply { this.refferalId = refferalId }
        fun setInfoBlock(infoBlock: Int) = apply { this.infoBlock = infoBlock }
        fun setFormType(formType: Int) = apply { this.formType = formType }
        fun setBrowserWidth(browserWidth: Int) = apply { this.browserWidth = browserWidth }
        fun setBrowserHeight(browserHeight: Int) = apply { this.browserHeight = browserHeight }

        /**
         * Arguments are passed by position in constructor order. All but visitDuration are Int, so
         * swapping two of them still compiles; keep this list aligned with the constructor. Each
         * call builds a new event from the current values.
         */
        fun build() = Event564(
            ownerId, agencyId, proposalId, realtyTypeId, realtySaleType,
            realtyCategoryId, realtyOperationTypeId, realtyCheck, isCalls,
            isAuction, cityId, stateId, roomCount, visitDuration, refferalId,
            infoBlock, formType, browserWidth, browserHeight
        )
    }
}
