/*
 * Pairs a metro station, which may be absent, with a mode code and duration.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class NearestMetroStations(
    val mode: Int,
    val duration: Int,
    val metroStation: MetroStation?
)
