/*
 * Gson model of a titled range, whose variant titles come from the title_ru and title_uk keys.
 */
package com.renvotix.common.dto.network.response

import com.google.gson.annotations.SerializedName

data class RealtorRange(
    val title: String?,
    @SerializedName("title_ru") val titleRu: String?,
    @SerializedName("title_uk") val titleUk: String?,
    val value: Float,
    val rateMax: Int
)
