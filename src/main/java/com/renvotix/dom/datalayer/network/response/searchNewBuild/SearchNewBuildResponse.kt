package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.google.gson.annotations.SerializedName

/**
 * Answer of the newbuild search and count requests; data stays null when the payload has none.
 */
data class SearchNewBuildResponse(
    @SerializedName("data") val data: Data? = null
)
