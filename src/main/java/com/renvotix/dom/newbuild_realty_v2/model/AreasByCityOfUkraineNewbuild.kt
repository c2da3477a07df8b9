/*
 * Wraps a nullable list of area entries, so callers must handle null.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class AreasByCityOfUkraineNewbuild (
    val areas: List<AreaByCityOfUkraineNewbuild>?
)
