/*
 * Describes one plan: room count, minimum area, full-area price and link, each nullable.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class Plans(
    val roomCount: Int?,
    val areaMin: Double?,
    val fullAreaPrice: Float?,
    val planUrl: String?
)
