/*
 * Gson model for a JSON object carrying an optional title string.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.google.gson.annotations.SerializedName

data class ConstructionTechnologiesItem(
    @SerializedName("title") val title: String? = null,
)
