package com.renvotix.dom.domVideo.presentation

/**
 * A point picked for the video review; stored as JSON by VideoStateViewModel.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
)
