/*
 * Outer wrapper: Gson maps the JSON key data onto a nullable internetInspector.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class InternetInspectorData(
    @SerializedName("data")
    val internetInspector: InternetInspector?
)
