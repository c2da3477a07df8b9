/*
 * Handles a tap on a 3D building by reading the first queried feature's state, highlighting the
 * building and passing its positive realty ids to the fragment handler. The state holds either a
 * realtyIds list or a single realtyId, as set by BuildingStateCollector. Any exception, including
 * a state that is not a map, is swallowed by runCatching, so the tap is ignored.
 */
package com.renvotix.common.util

import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.extension.style.utils.unwrapToAny
import com.renvotix.common.util.extension.toIntOrDefault

internal fun MapboxHelper.query3dBuildingClick(featuresValue: List<QueriedFeature>) {
    if (featuresValue.isNotEmpty()) {
        val feature = featuresValue.first()
        runCatching {
            feature.state.unwrapToAny().let { value ->
                value as? Map<*, *>
                    ?: throw UnsupportedOperationException(
                        "Requested type ${Map::class.java.simpleName} doesn't match ${value.javaClass.simpleName}"
                    )
            }.let { state ->
                if (state.containsKey("realtyIds")) {
                    // The building is highlighted even if no positive id remains.
                    showSelected3dBuilding(feature.feature)
                    (state["realtyIds"] as? List<*>)?.let { list ->
                        val options = list.map { it.toIntOrDefault() }.filter { it > 0 }
                        if (options.isNotEmpty()) {
                            // With ids [5, 7], aggregation shows both, while without it only [5]
                            // is shown.
                            fragmentHandler?.showSelectedSecondaryRealty(
                                if (withRealtyAggregation) options else listOf(options.first())
                            )
                            sendEvent3DBuildingClicked()
                        }
                    }
                } else if (state.containsKey("realtyId")) {
                    showSelected3dBuilding(feature.feature)
                    // An id that is not positive produces neither a selection nor an event, but
                    // the highlight stays.
                    state["realtyId"].toIntOrDefault().takeIf { it > 0 }?.let { id ->
                        fragmentHandler?.showSelectedSecondaryRealty(arrayListOf(id))
                        sendEvent3DBuildingClicked()
                    }
                }
            }
        }
    }
}
