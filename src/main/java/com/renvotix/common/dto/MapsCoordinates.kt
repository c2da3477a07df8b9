package com.renvotix.common.dto

/**
 * items may be null, and count is stored separately rather than derived from items.
 */
data class MapsCoordinates(
		val items: List<MapsItem>?,
		val count: Int
) {
    // Not part of equals/hashCode/copy; defaults to 1.
    var advertItemsTypeId: Int = 1
}
