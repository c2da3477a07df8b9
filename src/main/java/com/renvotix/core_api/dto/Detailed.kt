/*
 * Pairs a nullable string key with a non-null Float value.
 */
package com.renvotix.core_api.dto

data class Detailed(
    val key: String?,
    val value: Float
)
