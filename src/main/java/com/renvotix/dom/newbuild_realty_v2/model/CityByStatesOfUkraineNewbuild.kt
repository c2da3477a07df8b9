/*
 * Ties a required integer city id to a name that defaults to empty.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class CityByStatesOfUkraineNewbuild(
    val cityId: Int,
    val nominative: String = ""
)
