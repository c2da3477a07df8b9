/*
 * Gson model pairing a newbuildsCount number with an optional newbuilds list of Newbuild entries.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.google.gson.annotations.SerializedName

data class Data (
        @SerializedName("newbuildsCount") var newBuildsCount: Int,
        @SerializedName("newbuilds") var newBuilds: List<Newbuild>? = null
)
