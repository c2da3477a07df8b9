/*
 * Builds the analytics event with id 317 from seven integer fields. The field user_block_info is
 * normally one of the UserBlockInfo codes. Builder fields are public vars defaulting to 0, and
 * each also has a chained setter. build() passes the fields to the private constructor by
 * position.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event317 private constructor(
        val user_block_info: Int,
        val realty_check: Int,
        val proposal_id: Int,
        val owner_id: Int,
        val is_calls: Int,
        val form_type: Int,
        val agency_id: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 317

    /**
     * The codes are not consecutive: 2, 3 and 6. A caller passes the code through the event
     * property, for example SITE_AGENCY.event is 6.
     */
    enum class UserBlockInfo(val event: Int) {
        LINK_ALL_ADVERTS(2),
        LINK_CHECKED_ADVERTS(3),
        SITE_AGENCY(6),
    }

    class Builder(var userBlockInfo: Int = 0,
                  var realtyCheck: Int = 0,
                  var proposalId: Int = 0,
                  var ownerId: Int = 0,
                  var isCalls: Int = 0,
                  var formType: Int = 0,
                  var agencyId: Int = 0) {

        fun setUserBlockInfo(userBlockInfo: Int): Builder {
            this.userBlockInfo = userBlockInfo
            return this
        }

        fun setRealtyCheck(realtyCheck: Int): Builder {
            this.realtyCheck = realtyCheck
            return this
        }

        fun setProposalId(proposalId: Int): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setOwnerId(ownerId: Int): Builder {
            this.ownerId = ownerId
            return this
        }

        fun setIsCalls(isCalls: Int): Builder {
            this.isCalls = isCalls
            return this
        }

        fun setAgencyId(agencyId: Int): Builder {
            this.agencyId = agencyId
            return this
        }

        fun setFormType(formType: Int): Builder {
            this.formType = formType
            return this
        }

        /**
         * The arguments are positional in constructor order: userBlockInfo, realtyCheck,
         * proposalId, ownerId, isCalls, formType, agencyId. Since every parameter is Int,
         * reordering either list would swap values without a compile error.
         */
        fun build(): Event317 = Event317(userBlockInfo, realtyCheck, proposalId, ownerId, isCalls, formType, agencyId)
    }
}
