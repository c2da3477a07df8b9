/*
 * Pairs a nullable Place with integer duration and mode values, and has no behaviour of its own.
 */
package com.renvotix.core_api.dto

data class NearestItems(
    val duration: Int,
    val mode: Int,
    val place: Place?
)
