/*
 * Wraps one nullable advantage string, with no serialization annotations or Parcelable support.
 */
package com.renvotix.core_api.dto

data class Advantage(
    val advantage: String?,
)
