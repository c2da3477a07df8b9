/*
 * Groups counts, names, links and a rating, mostly nullable; developerId alone is non-nullable,
 * and fields without defaults must be passed explicitly.
 */
package com.renvotix.dom.newbuild_realty_v2.model

import com.google.gson.annotations.SerializedName

data class Developer(
    var notSoldCount : Int?,
    var soldCount : Int?,
    var newbuildCount : Int?,
    var localizedName : String?,
    var name : String?,
    var logoCircle : String? = null,
    var developerUrl : String? = null,
    @SerializedName("siteUrl")
    val siteUrl: String? = null,
    var developerId : Int,
    val rating: Int?
)
