/*
 * Holds one new-building listing that Gson reads from JSON, along with two mutable flags, notepad
 * membership and viewed, that callers read and change through the interfaces it implements.
 */
package com.renvotix.common.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class NewbuildingModel(
    val newbuildId: Int,
    val name: String?,
    val img: String?,
    @SerializedName("img_620x460")
    val img620x460: String?,
    val price: Int,
    val priceFormated: String?,
    val priceUSD: String?,
    val areaMin: Double?,
    val areaMax: Double?,
    val planTypeName: String?,
    val cityId: Int,
    val stateId: Int,
    val street: String?,
    val city: String?,
    val district: String?,
    val metro: String?,
    val duration: Int,
    val mode: Int,
    val sold: String?,
    val release: Release?,
    val logoCircle: String?,
    val constructionEnd: String?,
    val catalogLabels: List<CatalogLabel>?,
    var inNotepad: Boolean,
    val photos: List<String>?,
    val ownerData: OwnerData?,
    val realtorVerified: Boolean,
    val chatSecure: String?,
    val callPrice: Int,
    var developerId: Int?,
    val estateType: Int,
    val commercial: Int,
    val buildReady: Boolean?,
    val roomsCounts: List<RoomsCount>?
): RealtyBaseModel, PropertyInNotepad, PropertyViewed {

    /**
     * Declared in the body, not the constructor, so it stays out of equals, hashCode and toString,
     * and a copy() starts unviewed.
     */
    private var viewed = false

    // Null until contact info has been set
    var contactInfo: NewbuildContactInfo? = null

    override val itemId: Int
        get() = newbuildId

    override fun inNotepad(): Boolean = inNotepad

    /**
     * inNotepad is a constructor var, so changing it also changes equals and hashCode results for
     * this instance.
     */
    override fun updateInNotepad(inNotepad: Boolean) {
        this.inNotepad = inNotepad
    }

    override fun viewed(): Boolean {
        return viewed
    }

    /**
     * The flag is one-way: nothing here sets it back to false.
     */
    override fun updateViewed() {
        viewed = true
    }

    /**
     * Every instance reports the same constant view type.
     */
    override val itemViewType: Int
        get() = 7

    @StabilityInferred(parameters = 0)
    data class Release(
        val quarter: String?,
        val year: Int
    )

    @StabilityInferred(parameters = 0)
    data class CatalogLabel(
        val color: String?,
        val text: String?
    )

    @StabilityInferred(parameters = 0)
    class RoomsCount(
        val roomCount: String?,
        val fullAreaPrice: Long?
    )

}
