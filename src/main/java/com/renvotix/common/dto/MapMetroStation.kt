/*
 * Metro station record: line, two name strings, longitude and latitude.
 */
package com.renvotix.common.dto

data class MapMetroStation(
		val line: String,
		val nameUk: String,
		val nameRu: String,
		val longitude: Double,
		val latitude: Double
)
