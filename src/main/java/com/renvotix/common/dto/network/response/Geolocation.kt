/*
 * Gson maps the geo_X and geo_Y JSON keys onto these two doubles.
 */
package com.renvotix.common.dto.network.response

import com.google.gson.annotations.SerializedName

data class Geolocation(
    @SerializedName("geo_X")
    val geoX : Double,

    @SerializedName("geo_Y")
    val geoY : Double,
)
