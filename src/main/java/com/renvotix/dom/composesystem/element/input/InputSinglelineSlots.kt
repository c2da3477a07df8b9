/*
 * Provides one shared composable slot that draws the 24-sized filled clear icon, tinted gray.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

internal object InputSinglelineSlots {
    /**
     * Only draws the icon, with no click handling; the contentDescription labels it for
     * accessibility services.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_24_clear_fill),
            contentDescription = "clear text",
            tint = DomTheme.colors.gray
        )
    }
}
