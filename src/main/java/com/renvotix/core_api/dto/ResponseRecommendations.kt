/*
 * Gson response wrapper that maps the JSON "data" field to RecommendationsData.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class ResponseRecommendations(
    @SerializedName(value = "data")
    val data: RecommendationsData,
)
