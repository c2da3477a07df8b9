/*
 * Describes one floor plan; every field is nullable, so any value may be absent.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class Plans(
    val roomCount: Int?,
    val areaMin: Double?,
    val fullAreaPrice: Float?,
    val planUrl: String?
)
