/*
 * Holds a nullable list of Recommendations, so null and empty are distinct states.
 */
package com.renvotix.core_api.dto

data class RealtyRecommendations(val items:List<Recommendations>?)
