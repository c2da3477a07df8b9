/*
 * Holds one plan record as a Kotlin data class: photos, room count, area and prices in two
 * currencies, flats, similar plans, a section and a newbuild. Its prevPlan and nextPlan fields
 * hold neighbouring Plan values, so one instance can carry its adjacent plans.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

import com.renvotix.dom.newbuild_realty_v2.model.Section

/**
 * offlineData is the only var, so it can change after construction, while copy() and equality
 * cover every constructor field, nested lists and plans included.
 */
data class Plan(
        val photoIds: List<Int>?,
        val photos: List<Photos>?,
        val title: String?,
        val shortName: String?,
        val roomCount: Int,
        val areaMin: Float,
        val areaPrice: Float,
        val areaPriceUsd: Float,
        val fullAreaPrice: Int,
        val fullAreaPriceUsd: Int,
        val floorUrl: String?,
        val section: Section?,
        val planUrl: String?,
        val planUrlRequest: String?,
        val chatSecureKey: String?,
        val flats: List<Flats>?,
        val similarPlans: List<SimilarPlan>?,
        val newbuild: Newbuild?,
        val planId: Int,
        val prevPlan: Plan?,
        val nextPlan: Plan?,
        var offlineData: Boolean,
        val flatsCount: Int,
        val titleFlatsInSelling: String?,
        val titleFlatsCommon: String?,
        val titleSubFlatsCommon: String?,
        val titleInRequest: String?,
        val flatTextInRequest: String?,
        val areaPriceFormat: String?,
        val areaPriceUsdFormat: String?,
        val commercial :Int?,
        val calls: Int?
)
