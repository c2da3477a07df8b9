/*
 * Wraps the city list container under a single non-null data field.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class CitiesByStatesOfUkraineNewbuildData(
    val data: CitiesByStatesOfUkraineNewbuild
)
