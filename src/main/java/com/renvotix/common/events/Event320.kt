/*
 * Describes analytics event 320 with six Int fields, set through a Builder whose properties are
 * public @JvmField vars, so Java callers can also assign them directly as fields. An event can be
 * built from explicit values or filled from a Realty in one call. Either way, build() copies the
 * builder's current values into a new immutable instance.
 */
package com.renvotix.common.events

import com.renvotix.common.AppContextProvider
import com.renvotix.core_api.dto.Realty
import kotlin.jvm.JvmField

class Event320 private constructor(
    val realty_check: Int,
    val proposal_id: Int,
    val photos_block: Int,
    val photo_id: Int,
    val owner_id: Int,
    val agency_id: Int,
) : BaseEvent(AppContextProvider.getAppContext()) {

    override val event_id = 320

    class Builder(
        @JvmField var realtyCheck: Int = 0,
        @JvmField var proposalId: Int = 0,
        @JvmField var photosBlock: Int = 0,
        @JvmField var photoId: Int = 0,
        @JvmField var ownerId: Int = 0,
        @JvmField var agencyId: Int = 0,
    ) {

        fun setRealtyCheck(realtyCheck: Int): Builder {
            this.realtyCheck = realtyCheck
            return this
        }

        fun setProposalId(proposalId: Int): Builder {
            this.proposalId = proposalId
            return this
        }

        fun setPhotosBlock(photosBlock: Int): Builder {
            this.photosBlock = photosBlock
            return this
        }

        fun setPhotoId(photoId: Int): Builder {
            this.photoId = photoId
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

        /**
         * Copies fields from realty into this same builder and then builds. photoId is left
         * unchanged. If realty is null, nothing is copied, not even photosBlock, and the event
         * uses whatever the builder already holds. A realtyId of "123" gives 123, while a null or
         * non-numeric id gives 0.
         */
        fun build(realty: Realty?, photosBlock: Int) = apply {
            realty?.run {
                setRealtyCheck(this.inspected)
                setProposalId(this.realtyId?.toIntOrNull() ?: 0)
                setPhotosBlock(photosBlock)
                setOwnerId(this.userId)
                setAgencyId(this.agencyId)
            }

        }.build()

        fun build(): Event320 = Event320(
            realtyCheck,
            proposalId,
            photosBlock,
            photoId,
            ownerId,
            agencyId
        )
    }

    /**
     * Some constants share a value: 11 for TAB_PANORAMA and FULL_SCREEN_VIDEO_OLD, and 91 for
     * SCROLL_LEFT_RIGHT_PANORAMA and SCROLL_LEFT_RIGHT_FULL_SCREEN_PANORAMA_OLD. A number alone
     * therefore does not identify a single constant.
     */
    enum class Event(val photosBlock: Int) {
        TAB_PANORAMA(11),
        TAB_PHOTO(21),
        TAB_VIDEO(31),
        SCROLL_LEFT_RIGHT_PHOTO(51),
        SCROLL_LEFT_RIGHT_PANORAMA(91),
        OPEN_MEGAPHOTO(61),
        OPEN_FULL_SCREEN_PANORAMA(81),
        SCROLL_LEFT_RIGHT_FULL_SCREEN_PANORAMA(92),
        FULL_SCREEN_VIDEO(111),

        // Older values
        FULL_SCREEN_PANORAMA_OLD(8),
        OPEN_MEGAPHOTO_OLD(6),
        SCROLL_LEFT_RIGHT_MEGAPHOTO_OLD(7),
        SCROLL_LEFT_RIGHT_PHOTO_OLD(5),
        SCROLL_LEFT_RIGHT_PANORAMA_OLD(9),
        FULL_SCREEN_VIDEO_OLD(11),
        TAB_PANORAMA_OLD(1),
        TAB_PHOTO_OLD(2),
        TAB_VIDEO_OLD(3),
        SCROLL_LEFT_RIGHT_FULL_SCREEN_PANORAMA_OLD(91)
    }

}
