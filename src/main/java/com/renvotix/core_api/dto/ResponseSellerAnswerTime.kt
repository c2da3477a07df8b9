/*
 * Gson response wrapper that maps the JSON "data" field to SellerAnswerTimeData.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class ResponseSellerAnswerTime(
    @SerializedName(value = "data")
    val data: SellerAnswerTimeData,
)
