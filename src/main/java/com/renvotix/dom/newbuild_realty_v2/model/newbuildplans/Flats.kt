/*
 * Describes one flat: floor, rooms, minimum area, and prices per area and in full, in two
 * currencies.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class Flats(
    val flatId: Int,
    val floor: Int,
    val roomCount: Int,
    val areaMin: Float,
    val areaPriceUsd: Float,
    val areaPrice: Float,
    val fullAreaPrice: Float,
    val fullAreaPriceUsd: Float,
    val fullAreaPriceFormat: String,
    val fullAreaPriceUsdFormat: String,
    var accessibility: Int,
)
