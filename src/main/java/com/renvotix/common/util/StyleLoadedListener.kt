/*
 * Finishes map setup once the style has loaded. It localizes labels and, when 3D is enabled, adds
 * the 3D building sources. It then sets the camera and, when gestures are enabled, stores the
 * fragment handler on the helper before wiring sources, point clicks and bounds. Map listeners and
 * metro lines are added on every load.
 */
package com.renvotix.common.util

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.renvotix.common.googleMap.mapV2.MapV2FragmentHandler
import com.renvotix.core.LocaleProvider

class StyleLoadedListener(
    private val with3dBuildings: Boolean,
    private val helper: MapboxHelper,
    private val mapboxMap: MapboxMap,
    private val enableGestures: Boolean,
    private val fragmentHandler: MapV2FragmentHandler?,
    private val favouritesOptions: MapboxHelper.FavouritesOptions,
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        // Localize labels into the user's locale
        style.localizeLabels(
            locale = LocaleProvider.userLocale,
        )

        if (with3dBuildings) {
            helper.add3dBuildingSource(style)
            helper.add3dBuildingCustomSelectionSource(style)
        }

        // With 3D the camera gets pitch 30 and zoom 14; without it, pitch 0 and zoom 11.
        if (with3dBuildings) {
            mapboxMap.setCamera(CameraOptions.Builder().pitch(30.0).zoom(14.0).build())
        } else {
            mapboxMap.setCamera(CameraOptions.Builder().pitch(0.0).zoom(11.0).build())
        }

        if (enableGestures) {
            helper.fragmentHandler = fragmentHandler
            // This skips the same option for which MapboxStyleLambda adds no circle layers,
            // leaving only the favourites active source.
            if (favouritesOptions != MapboxHelper.FavouritesOptions.ALL_FAVOURITES_ONLY) {
                helper.addActivePointSource(style)
                helper.addSourcesForDraw(style)
            }
            helper.addActivePointFavouritesSource(style)
            helper.applyPointClick(
                mapboxMap,
                style,
                fragmentHandler,
            )
            helper.applyUkraineMapBounds(mapboxMap)
        }
        // This runs even when gestures are disabled, in which case the helper's fragmentHandler
        // field is not set here.
        helper.applyMapListeners(mapboxMap, fragmentHandler)
        helper.addMetroLinesAndStations(style)
    }
}
