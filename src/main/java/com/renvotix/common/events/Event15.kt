/*
 * Builds event 15 through a chained Builder, since the constructor is private. It holds owner,
 * proposal, phone, autosalon, marka and model values as strings, plus an is_auction Int.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

/**
 * The properties are var, so a built event can still be changed after build returns it.
 */
class Event15 private constructor(
    var owner_id: String,
    var proposal_id: String,
    var phone: String,
    var autosalon_id: String,
    var marka_id: String,
    var model_id: String,
    var is_auction: Int
) : BaseEvent(AppContextProvider.getAppContext()){

    override val event_id: Int = 15

    /**
     * The builder's fields are public vars, so callers may assign them directly instead of using
     * the setters. Anything left unset stays an empty string, or 0 for isAuction.
     */
    class Builder {
        var ownerId: String = ""
        var proposalId: String = ""
        var phone: String = ""
        var autosalonId: String = ""
        var markaId: String = ""
        var modelId: String = ""
        var isAuction: Int = 0

        fun setOwnerId(ownerId: String): Builder {
            this.ownerId = ownerId
            return this
        }

        fun setProposalId(proposalId: String): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setPhone(phone: String): Builder {
            this.phone = phone
            return this
        }

        fun setAutosalonId(autosalonId: String): Builder {
            this.autosalonId = autosalonId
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

        fun setIsAuction(isAuction: Int): Builder {
            this.isAuction = isAuction
            return this
        }

        fun build(): Event15 {
            return Event15(
                ownerId, proposalId, phone,
                autosalonId, markaId, modelId, isAuction
            )
        }
    }
}
