/*
 * Holds one recommended listing as Gson reads it from JSON: its ids (realty, plan, section, user,
 * agency, city and others), display text, prices, photos, flags and counts. Properties typed with
 * ? may be null after parsing, while the rest are declared non-null.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class Recommendations(
    @SerializedName("realty_id") val realtyId: Int,
    @SerializedName("advert_type_id")  val advertTypeId: Int,
    val planId: Int,
    val newbuildId: Int,
    val sectionId: Int,
    @SerializedName("is_newbuild") val isNewbuild: Boolean,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("agency_id") val agencyId: Int,
    val title: String?,
    val prices: Prices?,
    @SerializedName("main_photo") val mainPhoto: String?,
    val inspected: Int,
    val options: List<String>?,
    val district_id: Int,
    val inspectedPlaqueTitle: String?,
    val photosFiles: List<String>?,
    val newBuildName: String?,
    val priceSqMeterUah: Int?,
    val priceSqMeterUsd: Int?,
    val metro: String?,
    val district: String?,
    val utp: List<String>?,
    val street: String?,
    val city: String,
    val isSold: Boolean,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("state_id") val stateId: Int,
    @SerializedName("developer_id") val developerId: Int,
    @SerializedName("realty_type_id") val realtyTypeId: Int,
    val commercial: Int,
    @SerializedName("room_count") val roomCount: Int,
    @SerializedName("build_ready") val buildReady: Int
)
