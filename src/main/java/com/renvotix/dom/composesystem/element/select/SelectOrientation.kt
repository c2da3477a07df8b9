package com.renvotix.dom.composesystem.element.select

/**
 * Select orientation
 */
sealed class SelectOrientation {

    /**
     * Horizontal list orientation
     */
    object Horizontal : SelectOrientation()

    /**
     * Vertical list orientation
     */
    object Vertical : SelectOrientation()
}
