/*
 * Groups a non-null list of Flats with a nullable plan URL.
 */
package com.renvotix.core_api.dto

data class Plans(
    val flats: List<Flats>,
    val planUrl: String?
)
