/*
 * Holds one nullable nominative name, which defaults to null.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class City(
    var nominative: String? = null
)
