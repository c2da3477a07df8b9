/*
 * Describes analytics event 327, which carries six Int fields and two String fields assembled
 * through a nested Builder with chained setters. Each event takes the application context from
 * AppContextProvider at construction and hands it to BaseEvent. The constructor is private, so
 * Builder.build is the only way to create one.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider

class Event327 private constructor(
    val proposal_id: Int,
    val owner_id: Int,
    val position: Int,
    val item_type: Int,
    val form_type: Int,
    val photo_id: Int,
    val photo_suffix: String,
    val recommendation_version: String
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id: Int = 327

    /**
     * Fields keep the last value set, and build does not reset them, so one builder can produce
     * several events that share values.
     */
    class Builder {
        private var proposalId: Int = 0
        private var ownerId: Int = 0
        private var position: Int = 0
        private var itemType: Int = 0
        private var formType: Int = 0
        private var photoId: Int = 0
        private var photoSuffix: String = ""
        private var recommendationVersion: String = ""

        fun setProposalId(proposalId: Int): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setOwnerId(ownerId: Int): Builder {
            this.ownerId = ownerId
            return this
        }

        fun setPosition(position: Int): Builder {
            this.position = position
            return this
        }

        fun setItemType(itemType: Int): Builder {
            this.itemType = itemType
            return this
        }

        fun setFormType(formType: Int): Builder {
            this.formType = formType
            return this
        }

        fun setPhotoId(photoId: Int): Builder {
            this.photoId = photoId
            return this
        }

        fun setPhotoSuffix(photoSuffix: String): Builder {
            this.photoSuffix = photoSuffix
            return this
        }

        fun setRecommendationVersion(recommendationVersion: String): Builder {
            this.recommendationVersion = recommendationVersion
            return this
        }

        /**
         * Arguments are positional and six of them are Int. Their order must follow the
         * constructor's parameter order, or values land in the wrong fields without a compile
         * error.
         */
        fun build(): Event327 = Event327(
            proposalId,
            ownerId,
            position,
            itemType,
            formType,
            photoId,
            photoSuffix,
            recommendationVersion
        )
    }
}
