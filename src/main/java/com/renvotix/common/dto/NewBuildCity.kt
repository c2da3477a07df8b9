/*
 * Holds one city name string, used as NewBuild's city.
 */
package com.renvotix.common.dto

data class NewBuildCity(
    val nominative: String
)
