/*
 * Recommendation entry that Gson builds from JSON.
 */
package com.renvotix.common.dto.recommendation

import com.google.gson.annotations.SerializedName

data class LelekaRecommendationModel(
    var type: Int = 0,
    var id: Int = 0,
    var rank: Int = 0,
    @SerializedName("photo_id") var aiPhotoId: Int = 0,
    @SerializedName("suffix") var aiPhotoSuffix: String? = null,
)
