/*
 * Defines event 76 with five nullable string ids and a page limit, built through a chaining
 * Builder and a private constructor. Any id that is never set stays null in the builder and
 * reaches the event as null. Each setter also accepts null, which clears an id that was set
 * earlier.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event76 private constructor(
    val city_id: String?,
    val state_id: String?,
    val realty_type_id: String?,
    val realty_operation_type_id: String?,
    val realty_category_id: String?,
    val page_limit: Int
) :
    BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 76

    class Builder {
        private var cityId: String? = null
        private var stateId: String? = null
        private var realtyTypeId: String? = null
        private var realtyOperationTypeId: String? = null
        private var realtyCategoryId: String? = null
        /**
         * There is no setter for this field, so every Event76 made by build() has page_limit 2.
         */
        private var pageLimit = 2

        fun setCityId(cityId: String?): Builder {
            this.cityId = cityId
            return this
        }

        fun setStateId(stateId: String?): Builder {
            this.stateId = stateId
            return this
        }

        fun setRealtyTypeId(realtyTypeId: String?): Builder {
            this.realtyTypeId = realtyTypeId
            return this
        }

        fun setRealtyOperationTypeId(realtyOperationTypeId: String?): Builder {
            this.realtyOperationTypeId = realtyOperationTypeId
            return this
        }

        fun setRealtyCategoryId(realtyCategoryId: String?): Builder {
            this.realtyCategoryId = realtyCategoryId
            return this
        }


        /**
         * Passes the fields in constructor order. The five String? values share one type, so
         * swapped arguments would compile without complaint.
         */
        fun build(): Event76 {
            return Event76(
                cityId,
                stateId,
                realtyTypeId,
                realtyOperationTypeId,
                realtyCategoryId,
                pageLimit
            )

        }
    }
}
