/*
 * Configures a vector source with the favourites tile URL, appending the search string as extra
 * query parameters after an ampersand.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.sources.generated.VectorSource

internal class FavouritesTileSourceConfig(private val helper: MapboxHelper, private val searchString: String) :
    (VectorSource.Builder) -> Unit {
    override fun invoke(vectorSource: VectorSource.Builder) {
        vectorSource.tiles(listOf("${helper.tileUrlFavourites}&${searchString}"))
    }
}
