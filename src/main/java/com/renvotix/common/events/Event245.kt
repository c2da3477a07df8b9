/*
 * Builds the analytics event with id 245, which carries a list of proposal ids, a block type and a
 * list of agency ids. The constructor is private, so Builder is the only way to create one, and
 * the event passes the application context from AppContextProvider to BaseEvent.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event245 private constructor(
        val proposal_id: List<Int>,
        val block_type: Int,
        val agency_id: List<Int>
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 245

    class Builder(var proposalId: List<Int> = emptyList(),
                  var blockType: Int = 1,
                  var agencyId: List<Int> = emptyList() ) {

        fun setProposalId(proposalId: List<Int>?) : Builder {
            // A null list becomes an empty list, so the event never holds a null.
            this.proposalId = proposalId ?: emptyList()
            return this
        }

        fun setAgencyId(agencyId: List<Int>?) : Builder {
            this.agencyId = agencyId ?: emptyList()
            return this
        }


        /**
         * blockType has no setter method; it comes from the constructor argument or the public
         * property and is 1 if neither is set.
         */
        fun build(): Event245 = Event245(proposalId, blockType, agencyId)
    }
}
