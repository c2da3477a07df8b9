/*
 * Response wrapper exposing a Geolocation object under a geolocation key.
 */
package com.renvotix.common.dto.network.response

data class CoordinatesCityById(
    val geolocation: Geolocation
)
