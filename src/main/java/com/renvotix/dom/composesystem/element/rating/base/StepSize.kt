package com.renvotix.dom.composesystem.element.rating.base

/**
 * Step value of the rating (e.g. 0, .5, 1, 1.5, etc.).
 */
sealed class StepSize(private val value: Float) {
    /**
     * Sealed, so a when over StepSize needs no else branch.
     */
    object ONE : StepSize(0.5f)
}
