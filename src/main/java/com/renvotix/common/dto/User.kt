/*
 * Nullable user fields read by Gson; JSON key good_partner_top fills goodPartnerTop.
 */
package com.renvotix.common.dto

import com.google.gson.annotations.SerializedName

data class User(
    val name: String?,
    val image: String?,
    @SerializedName("good_partner_top")
    val goodPartnerTop: String?
)
