/*
 * Builds analytics event 321, which carries only a proposal id. The id stays 0 unless
 * setProposalId is called before build.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event321 private constructor(
    val proposal_id: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id = 321

    class Builder {

        private var proposalId: Int = 0

        fun setProposalId(proposalId: Int): Builder {
            this.proposalId = proposalId
            return this
        }

        fun build(): Event321 = Event321(
            proposalId
        )
    }

}
