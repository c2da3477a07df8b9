/*
 * Mutable address whose area and city default to strings, street to null.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class CatalogAddress(var areaName: String = "",
                          var cityName: String = "",
                          var street: String? = null)
