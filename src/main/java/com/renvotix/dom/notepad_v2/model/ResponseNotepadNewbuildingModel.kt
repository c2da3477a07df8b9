/*
 * Holds one new-building entry from a notepad response, with nested types for its release, catalog
 * labels, gallery photos and per-room prices. Gson's SerializedName maps JSON keys such as
 * "img_620x460" and "photoId" onto Kotlin property names. getListPhotos derives a flat list of
 * image strings from galleryImages.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.annotations.SerializedName
import com.renvotix.common.dto.OwnerData

data class ResponseNotepadNewbuildingModel(
    val newbuildId: Int,
    val name: String?,
    val img: String?,
    @SerializedName("img_620x460") val img620x460: String?,
    val price: Int,
    val priceFormated: String?,
    val priceUSD: String?,
    val areaMin: Double?,
    val areaMax: Double?,
    val planTypeName: String?,
    val street: String?,
    val city: String?,
    val cityId: Int,
    val stateId: Int,
    val district: String?,
    val metro: String?,
    val duration: Int,
    val mode: Int,
    val sold: String?,
    val release: Release?,
    val logoCircle: String?,
    val constructionEnd: String?,
    val catalogLabels: List<CatalogLabel>?,
    val photos: List<String>?,
    val galleryImages: List<NewbuildNotepadPhoto>?,
    val ownerData: OwnerData?,
    val realtorVerified: Boolean,
    val chatSecure: String?,
    val callPrice: Int,
    var developerId: Int?,
    val estateType: Int,
    val commercial: Int,
    val buildReady: Boolean?,
    val roomsCounts: List<RoomsCounts>?
) {
    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode, copy and
     * toString ignore it.
     */
    var inNotepad: Boolean = true

    data class Release(
        val quarter: String?,
        val year: Int
    )

    data class CatalogLabel(
        val color: String?,
        val text: String?
    )

    data class NewbuildNotepadPhoto(
        @SerializedName("photoId")
        val id: Int,
        @SerializedName("img_620x460")
        val img620x460: String
    )

    /**
     * A plain class, not a data class, so two instances compare by identity.
     */
    class RoomsCounts(
        val roomCount: String?,
        val fullAreaPrice: Long?
    )

    /**
     * Keeps gallery order; returns null when galleryImages is null and an empty list when it is
     * empty. The separate photos field is not consulted.
     */
    fun getListPhotos(): List<String>? {
        return galleryImages?.map { it.img620x460 }
    }

}
