/*
 * Pairs an area id with a short name that defaults when omitted.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class AreaByCityOfUkraineNewbuild (
    val areaId: Int,
    val shortName: String = ""
)
