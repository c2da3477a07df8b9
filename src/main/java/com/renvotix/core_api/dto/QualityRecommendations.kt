/*
 * Innermost layer of the quality reply: a plain list of recommendation strings.
 */
package com.renvotix.core_api.dto

data class QualityRecommendations(
    val recommendations: List<String> // Список рекомендаций
)
