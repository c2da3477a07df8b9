/*
 * A Parcelable agency record read by Gson. The agency_id and site_url_visible JSON keys map to
 * camelCase fields, and only verified is non-nullable.
 */
package com.renvotix.core_api.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgencyData(
    @SerializedName("agency_id") val agencyId: String?,
    val name: String?,
    val logo: String?,
    @SerializedName("site_url_visible") val siteUrlVisible: String?,
    val verified: Boolean
) : Parcelable
