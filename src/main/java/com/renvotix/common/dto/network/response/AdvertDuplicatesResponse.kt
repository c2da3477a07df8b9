/*
 * Holds one realty entry parsed by Gson. Fields marked with SerializedName read snake_case keys.
 * The rest, such as flatId, floor and areaMin, must match the property name exactly. Agency, user
 * name, avatar and realtorRange are nullable.
 */
package com.renvotix.common.dto.network.response

import com.google.gson.annotations.SerializedName

/**
 * isVerified, isCalltracking and inspected are Int rather than Boolean, so callers test them as
 * numbers; areaMin alone is a Float.
 */
data class AdvertDuplicatesResponse(
    @SerializedName("realty_id")
    val realtyId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("agency_id")
    val agencyId: Int,
    @SerializedName("district_id")
    val districtId: Int,
    @SerializedName("is_verified")
    val isVerified: Int,
    @SerializedName("user_package_id")
    val userPackageId: Int,
    @SerializedName("is_calltracking")
    val isCalltracking: Int,
    val flatId: Int,
    val floor: Int,
    val areaPrice: Int,
    val fullAreaPrice: Int,
    val areaMin: Float,
    val beautifulUrl: String?,
    @SerializedName("user_newbuild_id")
    val userNewbuildId: Int,
    val inspected: Int,
    @SerializedName("agency_name")
    val agencyName: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("user_avatar")
    val userAvatar: String?,
    @SerializedName("realtor_range")
    val realtorRange: RealtorRange?,
)
