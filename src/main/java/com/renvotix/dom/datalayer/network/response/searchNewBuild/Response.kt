/*
 * Wraps one optional DataById read from the JSON key data, and is null when that key is absent.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("data") val data: DataById? = null
)
