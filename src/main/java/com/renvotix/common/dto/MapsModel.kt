/*
 * Map model with mutable coordinates, geolocation and search text; its item id and view type are
 * always 2.
 */
package com.renvotix.common.dto

data class MapsModel(var mapsCoordinates: MapsCoordinates? = null,
                     var mapsGeolocation: MapsGeolocation?,
                     var searchString: String? = "") : RealtyBaseModel {

	override val itemId: Int
		get() = 2
	override val itemViewType: Int
		get() = 2
}
