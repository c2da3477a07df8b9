/*
 * Represents event 42, a wide record of integer fields describing a proposal and its context:
 * owner, agency, location, price, realty classification, display size, block position and form.
 * The private constructor leaves the nested Builder as the only way in. Callers chain setters in
 * any order, then build() copies every stored value into a new Event42 by name. Fields never set
 * hold 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

/**
 * The application context for the base class is fetched from AppContextProvider each time build()
 * constructs an instance.
 */
class Event42 private constructor(
    val proposal_id: Int,
    val owner_id: Int,
    val agency_id: Int,
    val city_id: Int,
    val district_id: Int,
    val state_id: Int,
    val price: Int,
    val phone: Int,
    val customer_phone: Int,
    val level_top: Int,
    val realty_check: Int,
    val realty_type_id: Int,
    val realty_sale_type: Int,
    val realty_category_id: Int,
    val realty_operation_type_id: Int,
    val is_calls: Int,
    val is_verified: Int,
    val is_newbuild: Int,
    val auction_rate: Int,
    val browser_width: Int,
    val browser_height: Int,
    val position_block: Int,
    val action_block: Int,
    val form_type: Int,
    val refferal_id: Int,
    val conversion_value_penny: Int,
    val custom: Int,
    val percentage: Int
): BaseEvent(AppContextProvider.getAppContext()) {
    /**
     * Fixed identifier for this event type; the builder has no setter for it.
     */
    override val event_id = 42

    /**
     * Holds one mutable var per constructor parameter, all starting at 0. Because build() copies
     * Int values, setters called after build() do not change an event already built. Calling
     * build() twice without changes yields two events with equal fields.
     */
    class Builder {
        private var proposalId = 0
        private var ownerId = 0
        private var agencyId = 0
        private var cityId = 0
        private var districtId = 0
        private var stateId = 0
        private var price = 0
        private var phone = 0
        private var customerPhone = 0
        private var levelTop = 0
        private var realtyCheck = 0
        private var realtyTypeId = 0
        private var realtySaleType = 0
        private var realtyCategoryId = 0
        private var realtyOperationTypeId = 0
        private var isCalls = 0
        private var isVerified = 0
        private var isNewbuild = 0
        private var auctionRate = 0
        /**
         * Browser width and height are stored as given; nothing here checks that they are
         * positive, and 0 means never set.
         */
        private var browserWidth = 0
        private var browserHeight = 0
        private var positionBlock = 0
        private var actionBlock = 0
        private var formType = 0
        private var refferalId = 0
        /**
         * Stored as the Int the caller passes; no unit conversion or rounding happens in this
         * class.
         */
        private var conversionValuePenny = 0
        private var custom = 0
        private var percentage = 0

        /**
         * Each setter uses apply to return this builder, so calls chain. Setting the same field
         * twice keeps only the last value, for example setPrice(100).setPrice(250) gives price
         * 250.
         */
        fun setProposalId(proposalId: Int): Builder = apply { this.proposalId = proposalId }

        fun setOwnerId(ownerId: Int): Builder = apply { this.ownerId = ownerId }

        fun setAgencyId(agencyId: Int): Builder = apply { this.agencyId = agencyId }

        fun setCityId(cityId: Int): Builder = apply { this.cityId = cityId }

        fun setDistrictId(districtId: Int): Builder = apply { this.districtId = districtId }

        fun setStateId(stateId: Int): Builder = apply { this.stateId = stateId }

        fun setPrice(price: Int): Builder = apply { this.price = price }

        fun setPhone(phone: Int): Builder = apply { this.phone = phone }

        fun setCustomerPhone(customerPhone: Int): Builder = apply { this.customerPhone = customerPhone }

        fun setLevelTop(levelTop: Int): Builder = apply { this.levelTop = levelTop }

        fun setRealtyCheck(realtyCheck: Int): Builder = apply { this.realtyCheck = realtyCheck }

        fun setRealtyTypeId(realtyTypeId: Int): Builder = apply { this.realtyTypeId = realtyTypeId }

        fun setRealtySaleType(realtySaleType: Int): Builder = apply { this.realtySaleType = realtySaleType }

        fun setRealtyCategoryId(realtyCategoryId: Int): Builder = apply { this.realtyCategoryId = realtyCategoryId }

        fun setRealtyOperationTypeId(realtyOperationTypeId: Int): Builder = apply { this.realtyOperationTypeId = realtyOperationTypeId }

        fun setIsCalls(isCalls: Int): Builder = apply { this.isCalls = isCalls }

        fun setIsVerified(isVerified: Int): Builder = apply { this.isVerified = isVerified }

        fun setIsNewbuild(isNewbuild: Int): Builder = apply { this.isNewbuild = isNewbuild }

        fun setAuctionRate(auctionRate: Int): Builder = apply { this.auctionRate = auctionRate }

        fun setBrowserWidth(browserWidth: Int): Builder = apply { this.browserWidth = browserWidth }

        fun setBrowserHeight(browserHeight: Int): Builder = apply { this.browserHeight = browserHeight }

        fun setPositionBlock(positionBlock: Int): Builder = apply { this.positionBlock = positionBlock }

        fun setActionBlock(actionBlock: Int): Builder = apply { this.actionBlock = actionBlock }

        fun setFormType(formType: Int): Builder = apply { this.formType = formType }

        fun setRefferalId(refferalId: Int): Builder = apply { this.refferalId = refferalId }

        fun setConversionValuePenny(conversionValuePenny: Int): Builder = apply { this.conversionValuePenny = conversionValuePenny }

        fun setCustom(custom: Int): Builder = apply { this.custom = custom }

        fun setPercentage(percentage: Int): Builder = apply { this.percentage = percentage }

        /**
         * Named arguments tie each builder var to its parameter, so the 28 parameters can be
         * reordered without values landing in the wrong field.
         */
        fun build(): Event42 {
            return Event42(
                proposal_id = this.proposalId,
                owner_id = this.ownerId,
                agency_id = this.agencyId,
                city_id = this.cityId,
                district_id = this.districtId,
                state_id = this.stateId,
                price = this.price,
                phone = this.phone,
                customer_phone = this.customerPhone,
                level_top = this.levelTop,
                realty_check = this.realtyCheck,
                realty_type_id = this.realtyTypeId,
                realty_sale_type = this.realtySaleType,
                realty_category_id = this.realtyCategoryId,
                realty_operation_type_id = this.realtyOperationTypeId,
                is_calls = this.isCalls,
                is_verified = this.isVerified,
                is_newbuild = this.isNewbuild,
                auction_rate = this.auctionRate,
                browser_width = this.browserWidth,
                browser_height = this.browserHeight,
                position_block = this.positionBlock,
                action_block = this.actionBlock,
                form_type = this.formType,
                refferal_id = this.refferalId,
                conversion_value_penny = this.conversionValuePenny,
                custom = this.custom,
                percentage = this.percentage
            )
        }
    }
}
