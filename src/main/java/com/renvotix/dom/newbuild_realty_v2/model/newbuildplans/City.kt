/*
 * Holds a single nullable nominative string for a city.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class City(
    val nominative: String?,
)
