/*
 * Area and city default to empty strings and street defaults to null; all three fields can be
 * changed.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class CatalogAddress(
    var areaName: String = "",
    var cityName: String = "",
    var street: String? = null
)
