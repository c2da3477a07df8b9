/*
 * Provides one shared composable slot that draws the 16-sized right-arrow drawable tinted gray.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.runtime.Composable
import com.renvotix.dom.composesystem.core.Icon16
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

internal object InputSelectSlots {
    /**
     * DomTheme.colors is read when the slot composes, so the tint follows the theme in scope.
     */
    val arrowRightIcon: @Composable () -> Unit = {
        Icon16(
            iconId = R.drawable.ic_16_arrow_right,
            tint = DomTheme.colors.gray
        )
    }
}
