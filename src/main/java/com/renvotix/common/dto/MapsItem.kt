/*
 * Map point with coordinates and optional prices; Gson reads realtyId from the realty_id key.
 */
package com.renvotix.common.dto

import com.google.gson.annotations.SerializedName

data class MapsItem(
		@SerializedName("realty_id") val realtyId: Int,
		val inspected: Int,
		val latitude: Double,
		val longitude: Double,
        val priceArr: PriceArr?
)
