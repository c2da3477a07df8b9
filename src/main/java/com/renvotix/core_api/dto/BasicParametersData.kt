/*
 * A Gson wrapper that parses the JSON realty object into basicParametersRealty.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class BasicParametersData(
    @SerializedName("realty") val basicParametersRealty: BasicParametersRealty
)
