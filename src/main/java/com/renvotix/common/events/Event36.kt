/*
 * Describes analytics event 36 as a flat record of sixteen Int fields filled through a chained
 * Builder. Because the constructor is private, every instance comes from Builder.build, and
 * constructing one gives the BaseEvent supertype the application context from AppContextProvider.
 * Any field whose setter is never called reaches the event as 0.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event36 private constructor(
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
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 36

    /**
     * Fields are declared in a different order from the constructor parameters; for example, price
     * comes before realtyTypeId and isCalls before isNewbuild. Only build decides which value goes
     * where.
     */
    class Builder {
        private var proposalId: Int = 0
        private var ownerId: Int = 0
        private var agencyId: Int = 0
        private var cityId: Int = 0
        private var stateId: Int = 0
        private var price: Int = 0
        private var realtyTypeId: Int = 0
        private var realtyCheck: Int = 0
        private var realtySaleType: Int = 0
        private var realtyCategoryId: Int = 0
        private var realtyOperationTypeId: Int = 0
        private var isCalls: Int = 0
        private var isNewbuild: Int = 0
        private var browserWidth: Int = 0
        private var positionBlock: Int = 0
        private var formType: Int = 0

        fun setProposalId(proposalId: Int): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setOwnerId(ownerId: Int): Builder {
            this.ownerId = ownerId
            return this
        }

        fun setAgencyId(agencyId: Int): Builder {
            this.agencyId = agencyId
            return this
        }

        fun setCityId(cityId: Int): Builder {
            this.cityId = cityId
            return this
        }

        fun setStateId(stateId: Int): Builder {
            this.stateId = stateId
            return this
        }

        fun setPrice(price: Int): Builder {
            this.price = price
            return this
        }

        fun setRealtyCheck(realtyCheck: Int): Builder {
            this.realtyCheck = realtyCheck
            return this
        }

        fun setRealtyTypeId(realtyTypeId: Int): Builder {
            this.realtyTypeId = realtyTypeId
            return this
        }

        fun setRealtySaleType(realtySaleType: Int): Builder {
            this.realtySaleType = realtySaleType
            return this
        }

        fun setRealtyCategoryId(realtyCategoryId: Int): Builder {
            this.realtyCategoryId = realtyCategoryId
            return this
        }

        fun setRealtyOperationTypeId(realtyOperationTypeId: Int): Builder {
            this.realtyOperationTypeId = realtyOperationTypeId
            return this
        }

        fun setIsCalls(isCalls: Int): Builder {
            this.isCalls = isCalls
            return this
        }

        fun setIsNewbuild(isNewbuild: Int): Builder {
            this.isNewbuild = isNewbuild
            return this
        }

        /**
         * Like every other field here, the width is taken as a plain Int with no range check, so
         * zero or negative values pass through unchanged.
         */
        fun setBrowserWidth(browserWidth: Int): Builder {
            this.browserWidth = browserWidth
            return this
        }

        fun setPositionBlock(positionBlock: Int): Builder {
            this.positionBlock = positionBlock
            return this
        }

        fun setFormType(formType: Int): Builder {
            this.formType = formType
            return this
        }

        /**
         * All sixteen arguments are Int and passed by position, so the order here must match the
         * constructor exactly: realtyCheck goes tenth, price eleventh, and isNewbuild before
         * isCalls. Swapping two would still compile and would, for example, record the price in
         * realty_check.
         */
        fun build(): Event36 = Event36(
            proposalId,
            ownerId,
            agencyId,
            cityId,
            stateId,
            realtyTypeId,
            realtySaleType,
            realtyCategoryId,
            realtyOperationTypeId,
            realtyCheck,
            price,
            isNewbuild,
            isCalls,
            browserWidth,
            positionBlock,
            formType,
        )

    }

}
