/*
 * Holds one new-building search result with its listing, price, location, developer and section
 * data, and exposes it to shared list code through the base, notepad and viewed interfaces.
 * Notepad state is the mutable inNotepad property, while viewed state is private and only ever
 * switches to true.
 */
package com.renvotix.common.dto

import com.renvotix.core_api.dto.NearestMetroStations

data class NewbuildingSearchResultModel(
    val name: String?,
    val sold: String?,
    val newbuildId: Int,
    val cityId: Int,
    val stateId: Int,
    val estateType: Int,
    val commercial: Int,
    val price: Int,
    val priceUSD: String?,
    val priceFormated: String?,
    val photos: List<NewBuildPhoto>?,
    val catalogLabelsV2: List<CatalogLabel>?,
    val city: NewBuildCity?,
    val area: NewBuildArea?,
    val plansUrl: String?,
    val nearestMetroStations: List<NearestMetroStations>?,
    val advantageItems: List<AdvantageItem>?,
    val developerFinal: DeveloperFinal?,
    val release: Release?,
    val constructionEnd: String?,
    val sectionNameId: Int,
    val readySectionsCount: Int,
    val notReadySectionsCount: Int,
    val flatsCount: Int,
    val plansCount: Int,
    var inNotepad: Boolean,
    val noLegalStatus: Int = 0
) : RealtyBaseModel, PropertyInNotepad, PropertyViewed {

    /**
     * Declared in the body, so equals, hashCode and copy ignore this and viewed, and a copy resets
     * both to their defaults.
     */
    var informerModel: InformerModel? = null
    private var viewed: Boolean = false

    /**
     * Shared code identifies the item by newbuildId.
     */
    override val itemId: Int get() = newbuildId

    override fun inNotepad(): Boolean = inNotepad

    override fun updateInNotepad(inNotepad: Boolean) {
        this.inNotepad = inNotepad
    }

    override fun viewed(): Boolean = viewed

    override fun updateViewed() {
        viewed = true
    }

    override val itemViewType: Int
        get() = 7

    data class Release(
        val quarter: String?,
        val year: Int
    )

    data class CatalogLabel(
        val text: String?,
        val isInspectedIcon: Boolean
    )
}
