/*
 * Wraps a response whose top-level data key holds basic parameters, which may be null.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class ResponseBasicParameters(
    @SerializedName("data") val basicParametersData: BasicParametersData?
)
