/*
 * Holds one new-build floor plan as a flat data class of ids, location text, area, prices in two
 * currencies, media, owner data and status flags.
 */
package com.renvotix.dom.notepad_v2.model

import com.renvotix.common.dto.OwnerData

/**
 * Only developerId is a var, so it can be reassigned after construction.
 */
data class ResponseNotepadNewBuildPlanModel(
    val planId: Int,
    val planUrl: String,
    val sectionId: Int,
    val cityId: Int,
    val stateId: Int,
    val roomCount: Int,
    val areaMin: Float,
    val areaPrice: Int,
    val areaPriceUsd: Int,
    val fullAreaPrice: Int,
    val fullAreaPriceUsd: Int,
    val name: String,
    val newbuildId: Int,
    val street: String?,
    val district: String?,
    val city: String?,
    val metro: String?,
    val img_plan_620x460: String?,
    val photos: List<String>?,
    val ownerData: OwnerData?,
    val callPrice: Int,
    val sold: String?,
    val buildReady: Boolean,
    var developerId: Int?,
    val estateType: Int,
    val commercial : Int,
) {
    /**
     * Declared in the body, so it is true for every instance and left out of equals, hashCode,
     * toString and copy.
     */
    val inNotepad: Boolean = true
}
