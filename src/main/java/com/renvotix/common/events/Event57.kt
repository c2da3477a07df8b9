/*
 * Represents a tracked event with id 57 that carries twenty Int values: proposal, owner and agency
 * ids, location, realty attributes, price, percentage, auction rate and browser width. The
 * constructor is private, so the nested Builder collects values through chained setters. Its
 * build() then copies them, in constructor order, into read-only properties. The superclass
 * receives the context returned by AppContextProvider.getAppContext() when the event is created.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event57 private constructor(
    val proposal_id: Int,
    val owner_id: Int,
    val agency_id: Int,
    val city_id: Int,
    val state_id: Int,
    val realty_type_id: Int,
    val realty_sale_type: Int,
    val realty_category_id: Int,
    val realty_operation_type_id: Int,
    val realty_check: Int,
    val price: Int,
    val is_newbuild: Int,
    val is_calls: Int,
    val browser_width: Int,
    val position_block: Int,
    val form_type: Int,
    val refferal_id: Int,
    val custom: Int,
    val percentage: Int,
    val auction_rate: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    /**
     * Constant identifier that overrides the superclass member and is the same for every instance.
     */
    override val event_id: Int = 57

    /**
     * Unlike Event564's builder, these values are private, so the setters are the only way to
     * change them from outside. Each one starts at 0 and reaches the event as 0 unless it is set.
     */
    class Builder {
        private var proposalId = 0
        private var ownerId = 0
        private var agencyId = 0
        private var cityId = 0
        private var stateId = 0
        private var realtyTypeId = 0
        private var realtySaleType = 0
        private var realtyCategoryId = 0
        private var realtyOperationTypeId = 0
        private var realtyCheck = 0
        private var price = 0
        private var isNewbuild = 0
        private var isCalls = 0
        private var browserWidth = 0
        private var positionBlock = 0
        private var formType = 0
        private var refferalId = 0
        private var custom = 0
        private var percentage = 0
        private var auctionRate = 0

        /**
         * The setters are listed in a different order from the constructor parameters. This is
         * harmless because each one writes a named field, and setting the same field twice keeps
         * the last value.
         */
        fun setProposalId(proposalId: Int) = apply { this.proposalId = proposalId }
        fun setOwnerId(ownerId: Int) = apply { this.ownerId = ownerId }
        fun setAgencyId(agencyId: Int) = apply { this.agencyId = agencyId }
        fun setCityId(cityId: Int) = apply { this.cityId = cityId }
        fun setStateId(stateId: Int) = apply { this.stateId = stateId }
        fun setPrice(price: Int) = apply { this.price = price }
        fun setRealtyCheck(realtyCheck: Int) = apply { this.realtyCheck = realtyCheck }
        fun setRealtyTypeId(realtyTypeId: Int) = apply { this.realtyTypeId = realtyTypeId }
        fun setRealtySaleType(realtySaleType: Int) = apply { this.realtySaleType = realtySaleType }
        fun setRealtyCategoryId(realtyCategoryId: Int) = apply { this.realtyCategoryId = realtyCategoryId }
        fun setRealtyOperationTypeId(realtyOperationTypeId: Int) = apply { this.realtyOperationTypeId = realtyOperationTypeId }
        fun setIsCalls(isCalls: Int) = apply { this.isCalls = isCalls }
        fun setIsNewbuild(isNewbuild: Int) = apply { this.isNewbuild = isNewbuild }
        fun setBrowserWidth(browserWidth: Int) = apply { this.browserWidth = browserWidth }
        fun setPositionBlock(positionBlock: Int) = apply { this.positionBlock = positionBlock }
        fun setFormType(formType: Int) = apply { this.formType = formType }
        fun setRefferalId(refferalId: Int) = apply { this.refferalId = refferalId }
        fun setCustom(custom: Int) = apply { this.custom = custom }
        fun setPercentage(percentage: Int) = apply { this.percentage = percentage }
        fun setAuctionRate(auctionRate: Int) = apply { this.auctionRate = auctionRate }

        /**
         * Arguments follow the constructor's positional order, not the setter order. For example,
         * setPrice(250000) lands in the eleventh slot, which is price. All twenty are Int, so a
         * misordered argument compiles silently; change both lists together.
         */
        fun build() = Event57(
            proposalId, ownerId, agencyId, cityId, stateId,
            realtyTypeId, realtySaleType, realtyCategoryId,
            realtyOperationTypeId, realtyCheck, price,
            isNewbuild, isCalls, browserWidth, positionBlock,
            formType, refferalId, custom, percentage, auctionRate
        )
    }
}
