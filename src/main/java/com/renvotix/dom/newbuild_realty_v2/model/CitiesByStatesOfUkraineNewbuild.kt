/*
 * Holds an optional list of city entries; the list itself may be null.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class CitiesByStatesOfUkraineNewbuild(
    val cities: List<CityByStatesOfUkraineNewbuild>?
)
