/*
 * Review payload; Gson reads and writes pageType and userId under the JSON keys page_type and
 * user_id.
 */
package com.renvotix.dom.newbuild_realty_v2.model

import com.google.gson.annotations.SerializedName

/**
 * pageType is the only var, so it can be filled in after construction; forNewbuild defaults to
 * true.
 */
data class Rating(
    val forNewbuild: Boolean = true,
    @SerializedName("page_type")
    var pageType: String = "",
    val referer: String,
    val reviewOption: Int,
    val reviewText: String,
    @SerializedName("user_id")
    val userId: Int,
    val email: String,
    val phone: String,
)
