package com.renvotix.dom.composesystem.element.skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.renvotix.dom.util.defaultShimmerColor
import com.renvotix.dom.util.shimmer

/**
 * Shimmering stand-in for a photo while it loads: full width, 240dp tall unless the modifier
 * sizes it.
 */
@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .height(240.dp)
            .shimmer(defaultShimmerColor, RectangleShape)
    )
}
