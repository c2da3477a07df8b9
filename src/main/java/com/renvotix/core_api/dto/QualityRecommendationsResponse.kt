/*
 * Outer wrapper of the quality reply: the JSON key data holds a QualityResponse.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class QualityRecommendationsResponse(
    @SerializedName("data")
    val data: QualityResponse
)
