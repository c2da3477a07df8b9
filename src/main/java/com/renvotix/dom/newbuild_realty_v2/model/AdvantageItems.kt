/*
 * Holds one advantage text with a nullable flag marking it special.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class AdvantageItems (
    val advantage: String?,
    val special: Boolean?
)
