/*
 * Bundles the tooltip settings and, through invoke on an AnimatedVisibilityScope receiver,
 * composes TooltipImpl with the anchor edge's current value. While composed it holds a
 * RememberObserver that writes 3 into the caller-owned transitionState when this content is
 * forgotten or abandoned.
 */
package com.renvotix.dom.composesystem.element.tooltip

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdgeImpl

internal class AnimatedTooltipContent(
    private val anchorEdge: AnchorEdge,
    private val anchorImpl: AnchorEdgeImpl,
    private val tooltipStyle: TooltipStyle,
    private val tipPosition: EdgePosition,
    private val modifier: Modifier,
    private val visibleTip: Boolean,
    private val content: @Composable RowScope.() -> Unit,
    private val transitionState: MutableState<Int>,
) {
    @Composable fun AnimatedVisibilityScope.invoke() {
        // Updates the transition state once this content leaves the composition
        remember {
            // onRemembered does nothing, so entering composition leaves transitionState unchanged.
            object : RememberObserver {
                override fun onRemembered() {}
                /**
                 * Runs when the remembered object is dropped without ever being remembered, so the
                 * write still happens if composition is discarded.
                 */
                override fun onAbandoned() {
                    transitionState.value = 3
                }

                override fun onForgotten() {
                    transitionState.value = 3
                }
            }
        }

        // Read during composition, so TooltipImpl gets the value current at this composition.
        val currentAnchorEdge = anchorEdge.value

        TooltipImpl(
            anchorImpl,
            tooltipStyle,
            tipPosition,
            currentAnchorEdge,
            modifier,
            visibleTip,
            content,
        )
    }
}
