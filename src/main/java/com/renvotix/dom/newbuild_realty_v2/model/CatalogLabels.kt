/*
 * Mutable label pairing display text with its colour, both required strings.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class CatalogLabels(var text: String,
                         var color: String
)
