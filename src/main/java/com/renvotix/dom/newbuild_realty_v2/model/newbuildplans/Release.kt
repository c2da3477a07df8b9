/*
 * Holds a release period as a quarter number paired with a year.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class Release (
    val quarter: Int,
    val year: Int
)
