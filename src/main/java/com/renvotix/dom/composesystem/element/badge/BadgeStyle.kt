package com.renvotix.dom.composesystem.element.badge

/**
 * A closed set of badge styles, so the color `when`s need no else branch.
 */
sealed class BadgeStyle {
    object Primary : BadgeStyle()

    object Secondary : BadgeStyle()
}
