/*
 * Describes a developer: counts, localized name, logo and URLs, plus a non-null developerId; only
 * siteUrl carries an explicit JSON key.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.google.gson.annotations.SerializedName

data class Developer (
        var notSoldCount: Int?,
        var newbuildCount: Int?,
        var localizedName: String?,
        var logoCircle: String? = null,
        var developerUrl: String? = null,
        @SerializedName("siteUrl") val siteUrl: String? = null,
        var developerId: Int
)
