/*
 * Nests the states wrapper under a non-null data field, one level above the list.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class StatesOfUkraineNewbuildData(
    val data: StatesOfUkraineNewbuild
)
