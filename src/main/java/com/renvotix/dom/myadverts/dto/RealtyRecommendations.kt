/*
 * Outermost layer, so recommendations are read as data.realtyQuality.recommendations.
 */
package com.renvotix.dom.myadverts.dto

data class RealtyRecommendations(
    val data: RealtyQualityData
)
