/*
 * Pairs a metro station name, which can be reassigned, with a fixed line number.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class MetroStation(
    var name: String,
    val line: Int
)
