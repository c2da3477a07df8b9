/*
 * Wraps a response whose top-level data key is read into newbuilData.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class ResponseNewBuild(
    @SerializedName("data") val newbuilData: NewBuildData
)
