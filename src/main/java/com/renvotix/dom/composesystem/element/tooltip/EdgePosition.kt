/*
 * A position along an edge: a fraction annotated 0 to 1, defaulting to 0.5, plus a Dp offset, each
 * backed by Compose state.
 */
package com.renvotix.dom.composesystem.element.tooltip

import androidx.annotation.FloatRange
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class EdgePosition(
    @FloatRange(0.0, 1.0) percent: Float = 0.5f,
    offset: Dp = 0.dp,
) {
    @get:FloatRange(0.0, 1.0)
    val percent: Float by mutableStateOf(percent)

    val offset: Dp by mutableStateOf(offset)
}
