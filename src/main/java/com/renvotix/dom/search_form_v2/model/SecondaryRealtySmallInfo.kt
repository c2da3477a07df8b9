/*
 * Carries the user, agency, realty and district ids of one secondary realty, mapped from
 * snake_case JSON keys.
 */
package com.renvotix.dom.search_form_v2.model

import com.google.gson.annotations.SerializedName

data class SecondaryRealtySmallInfo(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("agency_id")
    val agencyId: Int,
    @SerializedName("realty_id")
    val realtyId: Int,
    @SerializedName("district_id")
    val districtId: Int
)
