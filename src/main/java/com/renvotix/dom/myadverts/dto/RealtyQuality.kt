/*
 * Holds the recommendation strings; an empty list means there are none.
 */
package com.renvotix.dom.myadverts.dto

data class RealtyQuality(
    val recommendations: List<String>
)
