/*
 * Holds a single non-null integer level, the innermost step of the rating chain.
 */
package com.renvotix.core_api.dto

data class InternetInspectorRating(
    val level: Int
)
