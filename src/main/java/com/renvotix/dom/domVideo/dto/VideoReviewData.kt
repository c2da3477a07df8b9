/*
 * Holds the "createVideoReviewRequest" object from a response's data block, parsed as VideoReview.
 */
package com.renvotix.dom.domVideo.dto

import com.google.gson.annotations.SerializedName

data class VideoReviewData (

    @SerializedName("createVideoReviewRequest") val createVideoReviewRequest : VideoReview
)
