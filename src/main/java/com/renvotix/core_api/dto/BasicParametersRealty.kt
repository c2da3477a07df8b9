/*
 * Gson-mapped user, district and agency ids, read from snake_case JSON keys, all as non-nullable
 * Int.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class BasicParametersRealty(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("district_id") val districtId: Int,
    @SerializedName("agency_id") val agencyId: Int,
)
