/*
 * Holds a user's package record as Gson reads it from JSON, with snake_case keys mapped to
 * camelCase properties through SerializedName.
 */
package com.renvotix.common.dto.network.response

import com.google.gson.annotations.SerializedName

/**
 * Start and expiry dates stay unparsed strings, and name has no annotation, so Gson matches the
 * JSON key name itself.
 */
data class PackageInfoByUserResponse(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("agency_id") val agencyId: Int?,
    @SerializedName("admin_id") val adminId: Int?,
    @SerializedName("package_id") val packageId: Int?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("expired_date") val expiredDate: String?,
    val name: String?,
    @SerializedName("name_uk") val nameUk: String?,
    @SerializedName("inspections_nominal") val inspectionsNominal: Int?,
    @SerializedName("publications_nominal") val publicationsNominal: Int?
)
