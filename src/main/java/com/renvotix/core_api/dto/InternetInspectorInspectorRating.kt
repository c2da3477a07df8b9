/*
 * Wraps a nullable rating object, one level below InternetInspectorInfo.
 */
package com.renvotix.core_api.dto

data class InternetInspectorInspectorRating(
    val rating: InternetInspectorRating?
)
