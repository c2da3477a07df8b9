/*
 * Gson maps the JSON key "realty" onto newbuildRealty in this wrapper.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class NewBuildData(
    @SerializedName("realty")
    val newbuildRealty: NewbuildRealty
)
