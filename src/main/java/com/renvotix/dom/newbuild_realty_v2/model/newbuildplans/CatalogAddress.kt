/*
 * Address value where every field has a default, so Kotlin also generates a no-argument
 * constructor.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class CatalogAddress(

    val areaName: String = "",
    val cityName: String = "",
    val street: String? = null
)
