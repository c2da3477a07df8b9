/*
 * Handles a tap on a building in the custom selection layer. It reads the realtyIdsCustom3d
 * property of the first feature, parses it with Gson into strings, keeps the positive ints and
 * shows them. Errors from parsing or conversion are swallowed by runCatching.
 */
package com.renvotix.common.util

import com.mapbox.maps.QueriedFeature
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.extension.toIntOrDefault

internal fun MapboxHelper.query3dBuildingCustomSelectionClick(featuresValue: List<QueriedFeature>) {
    if (featuresValue.isNotEmpty()) {
        val feature = featuresValue.first()
        runCatching {
            feature.feature.properties()?.let { properties ->
                if (properties.has("realtyIdsCustom3d")) {
                    // Highlighted before parsing, so the highlight stays even when no ids survive.
                    showSelected3dBuildingCustomSelection(feature.feature)
                    // The property holds a JSON array of realty ids as strings
                    properties.get("realtyIdsCustom3d").asString?.let { option ->
                        val type = RealtyIdsTypeToken().type
                        // The TypeToken keeps the generic List<String> type for Gson.
                        SocketClient.gson.fromJson<List<String>>(option, type).let { list ->
                            val options = list.map(String::toIntOrDefault).filter { it > 0 }
                            if (options.isNotEmpty()) {
                                // Without aggregation only the first is shown.
                                fragmentHandler?.showSelectedSecondaryRealty(
                                    if (withRealtyAggregation) options else listOf(options.first())
                                )
                                // Sent whenever ids remain, even if fragmentHandler is null.
                                sendEvent3DBuildingClicked()
                            }
                        }
                    }
                }
            }
        }
    }
}
