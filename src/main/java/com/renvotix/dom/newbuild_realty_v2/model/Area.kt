/*
 * Holds three nullable, mutable names for an area: plain, short and full.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class Area(
    var name: String?,
    var shortName: String?,
    var fullName: String?
)
