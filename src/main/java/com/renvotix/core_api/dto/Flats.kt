/*
 * Plain holder pairing an integer floor with three float area and price figures.
 */
package com.renvotix.core_api.dto

data class Flats(
    val floor: Int,
    val areaMin: Float,
    val areaPrice: Float,
    val fullAreaPriceUsd: Float
)
