/*
 * Pairs a nullable geolocation with a state id, compared by value.
 */
package com.renvotix.common.dto

data class MapsGeolocation(val geolocation: Geolocation?, val stateId: Int)
