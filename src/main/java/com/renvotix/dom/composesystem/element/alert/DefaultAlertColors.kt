/*
 * Holds the negative and positive button colours for an alert and compares them by value. Two
 * instances with equal colours are equal and hash alike. @Immutable tells Compose that these
 * values do not change after construction.
 */
package com.renvotix.dom.composesystem.element.alert

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class DefaultAlertColors(
    val negativeButtonColor: Color,
    val positiveButtonColor: Color
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultAlertColors) return false
        if (negativeButtonColor != other.negativeButtonColor) return false
        if (positiveButtonColor != other.positiveButtonColor) return false
        return true
    }

    /**
     * The result is negative hash × 31 + positive hash, so it agrees with equals.
     */
    override fun hashCode(): Int =
        negativeButtonColor.hashCode() * 31 + positiveButtonColor.hashCode()

    override fun toString(): String =
        "DefaultAlertColors(negativeButtonColor=$negativeButtonColor, positiveButtonColor=$positiveButtonColor)"
}
