/*
 * Builds the analytics event with id 315 from six integer fields. The nested enums list integer
 * codes for social type and personalization block, but the Builder takes plain Int. A caller
 * therefore passes a code such as PersonalizationBlock.CHANGE_PRICE.event, which is 8, or
 * SocialType.SHARE.socialType, which is 1.
 */
package com.renvotix.common.events

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.common.AppContextProvider

@StabilityInferred(parameters = 0)
class Event315 private constructor(
    val social_type: Int,
    val proposal_id: Int,
    val personalization_block: Int,
    val owner_id: Int,
    val form_type: Int,
    val agency_id: Int
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 315

    /**
     * SHARE is the only social type, with code 1.
     */
    enum class SocialType(val socialType: Int) {
        SHARE(1)
    }

    /**
     * The codes run from 1 to 9 in declaration order, and the property holding each code is named
     * event.
     */
    enum class PersonalizationBlock(val event: Int) {
        UP_TO_TOP(1),
        CHECK(2),
        LINK_IN_SEARCH(3),
        PUSH_ADVERT_AGAIN(4),
        EDIT_ADVERT(5),
        LINK_ABOUT_SALES(6),
        LINK_TO_ARCHIV(7),
        CHANGE_PRICE(8),
        CHANGE_PHONE(9),
    }

    /**
     * Every field is also a public var with default 0, so it can be set directly or through the
     * chained setters.
     */
    class Builder(
        var socialType: Int = 0,
        var proposalId: Int = 0,
        var personalizationBlock: Int = 0,
        var ownerId: Int = 0,
        var formType: Int = 0,
        var agencyId: Int = 0
    ) {
        fun setSocialType(socialType: Int): Builder {
            this.socialType = socialType
            return this
        }

        fun setProposalId(proposalId: Int): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setPersonalizationBlock(personalizationBlock: Int): Builder {
            this.personalizationBlock = personalizationBlock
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

        fun setFormType(formType: Int): Builder {
            this.formType = formType
            return this
        }

        /**
         * Named arguments keep formType and agencyId mapped correctly, even though their setters
         * are declared in the opposite order.
         */
        fun build(): Event315 {
            return Event315(
                social_type = socialType,
                proposal_id = proposalId,
                personalization_block = personalizationBlock,
                owner_id = ownerId,
                form_type = formType,
                agency_id = agencyId,
            )
        }
    }
}
