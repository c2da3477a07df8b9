/*
 * Wraps an areas container in a single non-null data field.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class AreasByCityOfUkraineNewbuildData (
    val data : AreasByCityOfUkraineNewbuild
)
