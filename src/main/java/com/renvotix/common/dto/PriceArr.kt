/*
 * Holds three nullable price strings that Gson reads from the JSON keys "1", "2" and "3".
 */
package com.renvotix.common.dto

import com.google.gson.annotations.SerializedName

data class PriceArr(
    @SerializedName("1")
    val USD: String?,
    @SerializedName("2")
    val EUR: String?,
    @SerializedName("3")
    val UAH: String?
)
