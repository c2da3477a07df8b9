/*
 * Builds the map style from a favourites option. It always adds the main vector source. It adds
 * six circle layers over that source unless the option is ALL_FAVOURITES_ONLY, and a favourites
 * branch unless it is WITHOUT_FAVOURITES. So ALL_FAVOURITES_ONLY gives favourites alone,
 * WITHOUT_FAVOURITES gives circles alone, and any other option gives both. The favourites branch
 * changes shared state: it appends query parameters to helper.tileUrlFavourites before building
 * the favourites source from the same helper.
 */
package com.renvotix.common.util

import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.generated.vectorSource

class MapboxStyleLambda(
    private val favouritesOptions: MapboxHelper.FavouritesOptions,
    private val helper: MapboxHelper,
    private val searchString: String
) : (StyleExtensionImpl.Builder) -> Unit {

    override fun invoke(style: StyleExtensionImpl.Builder) {

        // Every layer in the first block refers to this source by the id "domVectorSource", so it
        // must be added before them.
        style.addSource(
            vectorSource(
                "domVectorSource",
                TileSourceConfig(
                    helper,
                    searchString,
                )
            )
        )

        if (favouritesOptions != MapboxHelper.FavouritesOptions.ALL_FAVOURITES_ONLY) {

            with(style) {

                // Mapbox draws layers in the order they are added, so the three visible layers
                // come first and the three clickable layers are stacked above them.
                addLayer(
                    circleLayer(
                        "newbuild",
                        "domVectorSource",
                        NewbuildCircleLayer(helper)
                    )
                )

                addLayer(
                    circleLayer(
                        "realty",
                        "domVectorSource",
                        RealtyCircleLayer(helper)
                    )
                )

                addLayer(
                    circleLayer(
                        "realtyInspected",
                        "domVectorSource",
                        RealtyInspectedCircleLayer(helper)
                    )
                )

                addLayer(
                    circleLayer(
                        "newbuildClickable",
                        "domVectorSource",
                        NewbuildClickableLayer
                    )
                )

                addLayer(
                    circleLayer(
                        "realtyClickable",
                        "domVectorSource",
                        RealtyClickableLayer
                    )
                )

                addLayer(
                    circleLayer(
                        "realtyInspectedClickable",
                        "domVectorSource",
                        RealtyInspectedClickableLayer
                    )
                )
            }
        }

        // The when below never sees WITHOUT_FAVOURITES, so its else covers every remaining option
        // except NEWBUILD_ONLY and ALL_FAVOURITES_ONLY.
        if (favouritesOptions != MapboxHelper.FavouritesOptions.WITHOUT_FAVOURITES) {

            // The new value builds on whatever the field already holds. For example, NEWBUILD_ONLY
            // appends "&newbuild_favourites=1" and then the result of getUserIdTileParam.
            // ALL_FAVOURITES_ONLY appends both favourites flags before the user id parameter.
            helper.tileUrlFavourites = helper.tileUrlFavourites + when (favouritesOptions) {
                MapboxHelper.FavouritesOptions.NEWBUILD_ONLY -> "&newbuild_favourites=1"
                MapboxHelper.FavouritesOptions.ALL_FAVOURITES_ONLY -> "&secondary_favourites=1&newbuild_favourites=1"
                else -> "&secondary_favourites=1"
            } + helper.getUserIdTileParam()

            with(style) {

                // The images are registered under ids that the symbol layers below look up by
                // name. Both notepad layers use "mapMarkerFavourites"; nothing in this method
                // refers to "mapActiveMarkerFavourites".
                addImage(
                    image(
                        "mapMarkerFavourites",
                        MapMarkerFavouritesImage(helper)
                    )
                )

                addImage(
                    image(
                        "mapActiveMarkerFavourites",
                        ActiveMarkerFavouritesImage(helper)
                    )
                )

                addSource(
                    vectorSource(
                        "domVectorFavouriteSource",
                        FavouritesTileSourceConfig(
                            helper,
                            searchString
                        )
                    )
                )

                // Both symbol layers read "domVectorFavouriteSource", which is added just above,
                // and each one picks a different source layer from it.
                addLayer(
                    symbolLayer(
                        "realtyNotepad",
                        "domVectorFavouriteSource",
                        RealtyNotepadSymbolLayer
                    )
                )

                addLayer(
                    symbolLayer(
                        "newbuildingNotepad",
                        "domVectorFavouriteSource",
                        NewbuildingNotepadSymbolLayer
                    )
                )
            }
        }
    }
}
