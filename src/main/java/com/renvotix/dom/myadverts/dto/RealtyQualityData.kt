/*
 * Wraps one RealtyQuality as the only field of this container.
 */
package com.renvotix.dom.myadverts.dto

data class RealtyQualityData(
    val realtyQuality: RealtyQuality
)
