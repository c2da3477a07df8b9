/*
 * A plain immutable record for a metro station, with its city id and line.
 */
package com.renvotix.core_api.dto

data class MetroStation(
    val name: String?,
    val translit: String?,
    val cityId: Int,
    val catalogLink: String?,
    val line: Int
)
