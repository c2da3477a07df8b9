/*
 * Gson-mapped review result: a boolean "status" and an optional "msg" text, which may be null.
 */
package com.renvotix.dom.domVideo.dto

import com.google.gson.annotations.SerializedName

data class VideoReview (
    @SerializedName("status") val status : Boolean,
    @SerializedName("msg") val msg : String?
)
