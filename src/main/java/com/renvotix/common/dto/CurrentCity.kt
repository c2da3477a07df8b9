/*
 * Pairs a city id with its non-null display name.
 */
package com.renvotix.common.dto

data class CurrentCity(
    val cityId: Int,
    val cityName: String,
)
