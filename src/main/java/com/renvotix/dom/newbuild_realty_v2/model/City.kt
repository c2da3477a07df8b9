/*
 * Pairs two optional, mutable name forms, both null unless set.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class City(
    var nominative : String? = null,
    var genitive : String? =null
)
