/*
 * Middle layer of the quality reply: maps the realtyQuality key to a QualityRecommendations.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class QualityResponse(
    @SerializedName("realtyQuality")
    val realtyQuality: QualityRecommendations
)
