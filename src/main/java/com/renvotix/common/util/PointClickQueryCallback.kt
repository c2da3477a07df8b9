/*
 * Handles the result of a rendered-feature query at a tapped point. The first queried feature
 * chooses the highlight and the analytics event, based on its source and its id property. All
 * features that share its geometry then decide what the fragment handler opens. An error or an
 * empty result falls back to querying 3D buildings at the same point.
 */
package com.renvotix.common.util

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.Style
import com.renvotix.common.googleMap.mapV2.MapV2FragmentHandler

class PointClickQueryCallback(
    private val helper : MapboxHelper,
    private val fragmentHandler: MapV2FragmentHandler?,
    private val point: Point,
    private val style: Style
) : QueryFeaturesCallback {

    override fun run(features: Expected<String, List<QueriedFeature>>) {
        if (features.value != null) {
            if (!features.value!!.isEmpty()) {
                val feature = features.value!!.first().feature
                val source = features.value!!.first().source
                
                // Показываем точку на карте в зависимости от source
                when (source) {
                    "domVectorFavouriteSource" -> {
                        // Для избранного подсвечиваем точку избранного
                        helper.showActivePointFavourites(style, feature)
                        helper.sendAnalyticsFavouritesPointClicked(feature)
                    }
                    else -> {
                        // Для остальных источников подсвечиваем обычную точку
                        helper.showActivePoint(style, feature)
                        // A realty id takes precedence over a newbuild id when a feature has both.
                        if (feature.hasProperty("realtyId")) {
                            helper.sendAnalyticsSecondaryRealtyPointClicked(feature)
                        } else if (feature.hasProperty("newbuildId")) {
                            helper.sendAnalyticsNewbuildPointClicked()
                        }
                    }
                }

                val geometry = feature.geometry()

                // Features stacked at exactly the same coordinates as the first one are treated as
                // one tapped spot, and the first feature always matches itself.
                val filteredFeatures: List<QueriedFeature> = features.value!!.filter {
                    it.feature.geometry() == geometry
                }

                if (filteredFeatures.isEmpty()) return

                if (helper.withRealtyAggregation) {
                    val realtiesIds: MutableList<Int> = ArrayList()

                    filteredFeatures.forEach {
                        // A property that cannot be read as an int is skipped instead of aborting
                        // the whole tap.
                        runCatching {
                            if (it.feature.hasProperty("realtyId")) {
                                val realtyId = it.feature.getProperty("realtyId").asInt
                                // Ids of zero or below are dropped, so the list may still end up
                                // empty and is passed on as it is.
                                if (realtyId > 0) realtiesIds.add(realtyId)
                            } else if (it.feature.hasProperty("newbuildId")) {
                                val newbuildId = it.feature.getProperty("newbuildId").asInt
                                if (newbuildId > 0) {
                                    fragmentHandler?.showSelectedNewbuild(newbuildId)
                                    // A positive newbuild id wins: it opens the newbuild and
                                    // returns from run. For realtyId 5 followed by newbuildId 7,
                                    // only newbuild 7 is shown.
                                    return
                                }
                            }
                        }
                    }
                    // показать вторичку
                    fragmentHandler?.showSelectedSecondaryRealty(realtiesIds)
                } else {
                    // Without aggregation only the first matching feature counts, and a non-int id
                    // here throws instead of being skipped.
                    val firstFeature = filteredFeatures.first()
                    if (firstFeature.feature.hasProperty("realtyId")) {
                        val realtyId = firstFeature.feature.getProperty("realtyId").asInt
                        if (realtyId > 0) fragmentHandler?.showSelectedSecondaryRealty(listOf(realtyId))
                    } else if (firstFeature.feature.hasProperty("newbuildId")) {
                        val newbuildId = firstFeature.feature.getProperty("newbuildId").asInt
                        if (newbuildId > 0) fragmentHandler?.showSelectedNewbuild(newbuildId)
                    }
                }
            } else {
                helper.query3dBuildingClick(point)
            }
        } else {
            helper.query3dBuildingClick(point)
        }
    }
}
