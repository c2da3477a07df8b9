/*
 * Holds a label's text and colour as mutable non-null strings.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class CatalogLabels(
    var text: String,
    var color: String
)
