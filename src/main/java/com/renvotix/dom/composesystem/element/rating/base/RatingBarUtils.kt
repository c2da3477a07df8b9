package com.renvotix.dom.composesystem.element.rating.base

import kotlin.math.ceil

object RatingBarUtils {
    // Function to calculate the stars based on dragged width and component width
    fun calculateStars(draggedWidth: Float, width: Float, numStars: Int): Float =
        ceil(draggedWidth / (width / numStars))
}
