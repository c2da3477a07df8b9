/*
 * Gson-mapped reply with one boolean "status" field; @Keep keeps it through code shrinking.
 */
package com.renvotix.dom.domVideo.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StatusResponse(
    @SerializedName("status")
    val status : Boolean
)
