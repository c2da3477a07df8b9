/*
 * Wraps the JSON key internetInspector, which Gson maps onto internetInspectorInfo.
 */
package com.renvotix.core_api.dto

import com.google.gson.annotations.SerializedName

data class InternetInspector(
    @SerializedName("internetInspector")
    val internetInspectorInfo: InternetInspectorInfo?
)
