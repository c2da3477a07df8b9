package com.renvotix.dom.bottombar

import com.renvotix.dom.composesystem.element.bar.BottomBarSelected

/**
 * The selected tab and which tabs show a badge.
 */
data class BottomNavState(
    val selectedTab: BottomBarSelected,
    val mainBadge: Boolean = false,
    val favouritesBadge: Boolean = false,
    val sellBadge: Boolean = false,
    val chatBadge: Boolean = false,
    val menuBadge: Boolean = false,
)
