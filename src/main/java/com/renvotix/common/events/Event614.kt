/*
 * Defines event 614, whose seven values are all strings. Its properties are var, so they can be
 * changed after construction. The constructor is public, so an instance can be made directly as
 * well as through Builder. Builder's fields all start as the empty string, and each setter returns
 * the same Builder for chaining.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event614(
    var proposal_id: String,
    var marka_id: String,
    var model_id: String,
    var conversion_value_penny: String,
    var autosalon_id: String,
    var transport_type_id: String,
    var is_auction: String
) :
    BaseEvent(AppContextProvider.getAppContext()) {


    /**
     * Overrides event_id from BaseEvent with the constant 614.
     */
    override val event_id: Int = 614


    class Builder {
        private var proposalId = ""
        private var markaId = ""
        private var modelId = ""
        /**
         * Held as a String like every other field here. The builder does no conversion or check,
         * so the text the caller passes is stored as given.
         */
        private var conversionValuePenny = ""
        private var autosalonId = ""
        private var transportTypeId = ""
        private var isAuction = ""

        fun setProposalId(proposalId: String): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setMarkaId(markaId: String): Builder {
            this.markaId = markaId
            return this
        }

        fun setModelId(modelId: String): Builder {
            this.modelId = modelId
            return this
        }

        fun setConversionValuePenny(conversionValuePenny: String): Builder {
            this.conversionValuePenny = conversionValuePenny
            return this
        }

        fun setAutosalonId(autosalonId: String): Builder {
            this.autosalonId = autosalonId
            return this
        }

        fun setTransportTypeId(transportTypeId: String): Builder {
            this.transportTypeId = transportTypeId
            return this
        }

        fun setIsAuction(isAuction: String): Builder {
            this.isAuction = isAuction
            return this
        }

        /**
         * Passes the fields by position. All seven are String, so swapping two arguments here or
         * in the constructor would still compile.
         */
        fun build(): Event614 {
            return Event614(
                proposalId, markaId, modelId, conversionValuePenny, autosalonId,
                transportTypeId, isAuction
            )
        }
    }
}
