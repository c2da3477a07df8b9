/*
 * Describes a flat plan to reserve; all fields have defaults, so PlansReservation() needs no
 * arguments.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.support

data class PlansReservation(
    val title: String = "",
    val flatId: Int = 0,
    val flatsFloor: String = "",
    val price: String = "",
    val floor: Int = 0,
    val square: String = ""
)
