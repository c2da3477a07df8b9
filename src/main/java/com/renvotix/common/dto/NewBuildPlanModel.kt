/*
 * Holds one new-build floor plan listing with its prices, photos and owner data, and implements
 * the listing, notepad and viewed interfaces so it can sit in a shared realty list. The notepad
 * and viewed flags change in place, while the photo list is rebuilt from the first photo on each
 * read.
 */
package com.renvotix.common.dto

data class NewBuildPlanModel(
        val planId: Int,

        val planUrl: String,

        val cityId: Int,

        val stateId: Int,

        val sectionId: Int,

        val roomCount: Int,

        val areaMin: Float,

        val areaPrice: Int,

        val areaPriceUsd: Int,

        val fullAreaPrice: Int,

        val fullAreaPriceUsd: Int,

        var inNotepad: Boolean,

        val newbuild: NewBuild?,

        val photos: List<NewBuildPhoto>?,

        val ownerData: OwnerData?,

        val callPrice: Int,

        val sold: String?
) : RealtyBaseModel, PropertyInNotepad, PropertyViewed {

    override val itemViewType: Int
        get() = 6

    override val itemId: Int
        get() = planId

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; a copy always starts
     * unviewed.
     */
    private var viewed = false

    /**
     * Also outside the constructor, so copy drops it and it plays no part in equality.
     */
    var contactInfo: NewbuildContactInfo? = null

    override fun inNotepad(): Boolean = inNotepad

    /**
     * inNotepad is a constructor property, so toggling it changes this instance's equals and
     * hashCode.
     */
    override fun updateInNotepad(inNotepad: Boolean) {
        this.inNotepad = inNotepad
    }

    override fun viewed(): Boolean = viewed

    override fun updateViewed() {
        viewed = true
    }

    // Prefers a CDN url built from the first photo's id, falling back to its raw url
    val photoList: List<String>
        get() = listOf(
                photos
                        ?.firstOrNull()
                        ?.photoId
                        ?.let {
                            getNebuildPlanPhotoUrl(it)
                        }
                        ?: photos
                                ?.firstOrNull()
                                ?.photoUrl
                        ?: ""
        )

    private fun getNebuildPlanPhotoUrl(photoId: Int): String {
        // For example, id 123 ends the url with photo__123-620x460x80.jpg, while a zero or
        // negative id yields an empty string.
        return if (photoId > 0) {
            val photoFileName = "$photoId-620x460x80.jpg"
            "https://cdn.photohost.example/photosnewr/dom/newbuild_photo/photo__$photoFileName"
        } else {
            ""
        }
    }
}
