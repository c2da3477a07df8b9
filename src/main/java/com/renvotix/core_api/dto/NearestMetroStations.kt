/*
 * Has the same shape as NearestItems but holds a nullable MetroStation instead of a Place.
 */
package com.renvotix.core_api.dto

data class NearestMetroStations(
    val mode: Int,
    val duration: Int,
    val metroStation: MetroStation?
)
