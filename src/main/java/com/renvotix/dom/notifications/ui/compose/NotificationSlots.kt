/*
 * Holds a composable slot, invoked inside a caller's RowScope, that fills all available space with
 * the theme's red colour and shows IconDelete.
 */
package com.renvotix.dom.notifications.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme

object NotificationSlots {

    internal val swipeToDeleteBackground: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(DomTheme.colors.red)
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This weighted spacer takes all free width, so IconDelete sits at the trailing edge,
            // 18dp inside the padding, despite Arrangement.Start.
            Spacer(Modifier.weight(1f))
            IconDelete()
        }
    }
}
