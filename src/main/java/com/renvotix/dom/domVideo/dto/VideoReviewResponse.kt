/*
 * Top-level review response; its "data" key is parsed into VideoReviewData.
 */
package com.renvotix.dom.domVideo.dto

import com.google.gson.annotations.SerializedName

data class VideoReviewResponse (

    @SerializedName("data") val data : VideoReviewData
)
