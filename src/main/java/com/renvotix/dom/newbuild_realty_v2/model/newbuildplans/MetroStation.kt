/*
 * Metro station record with nullable text fields and required numeric city and line.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class MetroStation(
    val name: String?,
    val translit: String?,
    val cityId: Int,
    val catalogLink: String?,
    val line: Int
)
