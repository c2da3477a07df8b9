/*
 * Each public icon composable passes a Material vector and a spoken label to DemoIcon, which wraps
 * it in an IconButton.
 */
package com.renvotix.dom.composesystem.demo.screen.topbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.outlined.RemoveCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Demo icons for the top bar samples; tapping them does nothing.

@Composable
internal fun ArrowBackIcon() = DemoIcon(Icons.Default.ArrowBack, "Back")

/**
 * Shares the label "Back" with ArrowBackIcon but draws the left chevron instead of the arrow.
 */
@Composable
internal fun BackIcon() = DemoIcon(Icons.Default.KeyboardArrowLeft, "Back")

@Composable
internal fun ReloadIcon() = DemoIcon(Icons.Default.Refresh, "Reload")

@Composable
internal fun DownloadIcon() = DemoIcon(Icons.Default.Download, "Download")

@Composable
internal fun SyncIcon() = DemoIcon(Icons.Default.Sync, "Sync")

/**
 * Uses the outlined icon set, while the others use the filled default set.
 */
@Composable
internal fun RemoveCircleOutlineIcon() = DemoIcon(Icons.Outlined.RemoveCircleOutline, "Remove")

@Composable
private fun DemoIcon(imageVector: ImageVector, contentDescription: String) {
    // IconButton supplies the touch target and ripple, so the samples still react visibly to taps.
    IconButton(onClick = {}) {
        Icon(imageVector = imageVector, contentDescription = contentDescription)
    }
}
