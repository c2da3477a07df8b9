/*
 * Pairs a MetroStation with an integer duration, a duration string and an integer mode, all
 * mutable.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.renvotix.core_api.dto.MetroStation

data class CatalogNearestMetroStations(
    var duration: Int,
    var durationStr: String,
    var mode: Int,
    var metroStation: MetroStation
)
