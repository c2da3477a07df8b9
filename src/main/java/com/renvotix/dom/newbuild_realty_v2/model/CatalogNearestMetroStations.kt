/*
 * Ties one metro station to an integer duration, a duration string and an integer mode, all
 * mutable.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class CatalogNearestMetroStations( var duration: Int,
                                   var durationStr: String,
                                   var mode: Int,
                                   var metroStation: MetroStation
)
