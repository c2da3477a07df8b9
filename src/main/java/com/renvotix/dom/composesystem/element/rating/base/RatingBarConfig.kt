/*
 * Holds a rating bar's settings: spacing, a count of 10 stars, and the star drawables and size.
 * The setters return the same instance, so calls can be chained. Indicator mode switches the icons
 * and the default size from 24 dp to 16 dp.
 */
package com.renvotix.dom.composesystem.element.rating.base

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvotix.resources.R

class RatingBarConfig {
    val padding = 2.dp

    val numStars = 10

    private val stepSize = StepSize.ONE

    private val starIcon16 = R.drawable.ic_16_star_fill
    private val emptyStarIcon16 = R.drawable.ic_16_star

    private val starIcon24 = R.drawable.ic_24_star_fill
    private val emptyStarIcon24 = R.drawable.ic_24_star

    /**
     * A custom size wins: setCustomSize(20.dp) gives 20 dp in either mode, yet the icons still
     * follow isIndicator.
     */
    fun getSize() = customSize ?: if (isIndicator) 16.dp else 24.dp
    private var customSize: Dp? = null

    fun getStarIcon() = if (isIndicator) starIcon16 else starIcon24
    fun getEmptyStarIcon() = if (isIndicator) emptyStarIcon16 else emptyStarIcon24

    fun isIndicator() = isIndicator
    fun isIndicator(isIndicator: Boolean): RatingBarConfig {
        this.isIndicator = isIndicator
        return this
    }
    private var isIndicator = false

    fun setCustomSize(customSize: Dp): RatingBarConfig {
        this.customSize = customSize
        return this
    }
}
