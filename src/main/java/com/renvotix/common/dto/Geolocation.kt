/*
 * Coordinate pair that Gson reads from the geo_X and geo_Y JSON keys.
 */
package com.renvotix.common.dto

import com.google.gson.annotations.SerializedName

data class Geolocation(
    @SerializedName("geo_X")
    val geoX: Double,
    @SerializedName("geo_Y")
    val geoY: Double,
)
