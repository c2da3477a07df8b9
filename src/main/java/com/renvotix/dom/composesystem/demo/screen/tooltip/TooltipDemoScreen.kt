/*
 * Builds a demo screen of six stacked sections, each pairing a ButtonPrimary with one or more
 * tooltips placed in the same inner Box. Every section keeps its own remembered boolean: the
 * button's onClick sets it to true and a tooltip's onDismissRequest sets it back to false, so each
 * section opens and closes on its own. The first section composes a plain Tooltip only while its
 * flag is set. The other five pass the flag to AnimatedTooltip along with an anchor edge and
 * EdgePosition offsets. A private TooltipSpacer puts a fixed gap between neighbouring sections.
 */
package com.renvotix.dom.composesystem.demo.screen.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.tooltip.AnimatedTooltip
import com.renvotix.dom.composesystem.element.tooltip.EdgePosition
import com.renvotix.dom.composesystem.element.tooltip.Tooltip
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge

/**
 * Takes no parameters and holds all of its state in remember slots, so every tooltip starts hidden
 * each time the screen enters composition again.
 */
@Composable
fun TooltipDemoScreen() {
    // Lays the sections out top to bottom in the order written, with TooltipSpacer between each
    // pair.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The outer Box fills the width and uses TopCenter, so the inner Box is centred
        // horizontally no matter how wide its content is.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // With TopStart alignment, the button and its tooltips are all children of this Box
            // and share its top-start corner.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Each section has its own flag in its own remember slot, so showing one section's
                // tooltips never changes the flag of another section.
                var visible by remember {
                    mutableStateOf(false)
                }
                // This only ever sets true. A click while the tooltip is already showing writes an
                // equal value, and mutableStateOf's default structural equality policy ignores
                // such a write.
                val onShow = {
                    visible = true
                }
                ButtonPrimary(
                    text = "Show without animation",
                    onClick = onShow
                )
                // Unlike AnimatedTooltip, plain Tooltip takes no `visible` flag, so it is
                // composed only while `visible` is true. When onDismissRequest clears the flag, it leaves
                // composition at once, with no exit transition.
                if (visible) {
                    // Passes only the edge and the text, so any placement offsets come from
                    // Tooltip's own defaults.
                    Tooltip(
                        onDismissRequest = {
                            visible = false
                        },
                        anchorEdge = AnchorEdge.Bottom,
                        text = "Tooltip",
                    )
                }
            }
        }

        // Fixed vertical gap, so the tooltips of one section have room before the next section's
        // button.
        TooltipSpacer()

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                var visible by remember {
                    mutableStateOf(false)
                }
                val onShow = {
                    visible = true
                }
                ButtonPrimary(
                    text = "Show Bottom Tooltip",
                    onClick = onShow
                )
                // All three tooltips below share one `visible` flag, so any one's onDismissRequest hides the
                // whole set and the next click shows all three again. Their tipPosition
                // offsets mirror each other: -100.dp for BottomEnd, 100.dp for BottomStart and
                // 0.dp for the centered Bottom.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.BottomEnd,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = (-100).dp) },
                    text = "Tooltip",
                )
                // This is the centred member of the set, with zero tip offset. Wrapping each
                // EdgePosition in remember keeps one instance across recompositions instead of
                // building a new one on each pass, and each remember call gets its own slot by
                // position.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.Bottom,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 0.dp) },
                    text = "Tooltip",
                )
                // Mirror of the BottomEnd call above. Only the edge and the sign of the tip offset
                // differ, +100.dp here against -100.dp there.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.BottomStart,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 100.dp) },
                    text = "Tooltip",
                )
            }
        }

        // Same fixed gap as the other TooltipSpacer calls.
        TooltipSpacer()

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                var visible by remember {
                    mutableStateOf(false)
                }
                val onShow = {
                    visible = true
                }
                ButtonPrimary(
                    text = "Show Top Tooltip",
                    onClick = onShow
                )
                // The Top section repeats the Bottom section's layout on the opposite edge. TopEnd
                // takes -100.dp, Top takes 0.dp and TopStart takes +100.dp, matching BottomEnd,
                // Bottom and BottomStart.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.TopEnd,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = (-100).dp) },
                    text = "Tooltip",
                )
                // Like the other tooltips in this section, it shares the section's single flag, so
                // dismissing any of the three hides all of them.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.Top,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 0.dp) },
                    text = "Tooltip",
                )
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.TopStart,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 100.dp) },
                    text = "Tooltip",
                )
            }
        }

        // Gap before the side-edge sections.
        TooltipSpacer()

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                var visible by remember {
                    mutableStateOf(false)
                }
                val onShow = {
                    visible = true
                }
                ButtonPrimary(
                    text = "Show Start Tooltip",
                    onClick = onShow
                )
                // On the Start edge the tip offsets are ±60.dp rather than the ±100.dp used on the
                // top and bottom edges. StartBottom gets -60.dp and StartTop gets +60.dp.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.StartBottom,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = (-60).dp) },
                    text = "Tooltip",
                )
                // The centred Start tooltip uses zero for both the anchor and tip offsets, like
                // the centred calls in the other sections.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.Start,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 0.dp) },
                    text = "Tooltip",
                )
                // Mirror of the StartBottom call. It uses the same anchor offset with the tip
                // offset's sign flipped.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.StartTop,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 60.dp) },
                    text = "Tooltip",
                )
            }
        }

        // Gap before the End section.
        TooltipSpacer()

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                var visible by remember {
                    mutableStateOf(false)
                }
                val onShow = {
                    visible = true
                }
                ButtonPrimary(
                    text = "Show End Tooltip",
                    onClick = onShow
                )
                // The End section copies the Start section's offsets (-60.dp, 0.dp, 60.dp) and
                // only swaps the edges for EndBottom, End and EndTop.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.EndBottom,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = (-60).dp) },
                    text = "Tooltip",
                )
                // Shares this section's flag with the EndBottom and EndTop tooltips, so one
                // dismissal closes all three.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.End,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 0.dp) },
                    text = "Tooltip",
                )
                // Mirror of the EndBottom call, with a +60.dp tip offset against its -60.dp.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.EndTop,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 60.dp) },
                    text = "Tooltip",
                )
            }
        }

        // Last gap, before the single-tooltip section.
        TooltipSpacer()

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Apart from visibleTip, this section's one AnimatedTooltip has the same arguments
                // as the centred Bottom tooltip in the second section. That makes visibleTip the
                // only thing that differs between the two.
                var visible by remember {
                    mutableStateOf(false)
                }
                val onShow = {
                    visible = true
                }
                // This button drives a single tooltip, so dismissing it touches no other flag on
                // the screen.
                ButtonPrimary(
                    text = "Show Rounded Tooltip",
                    onClick = onShow
                )
                // This is the only call that passes visibleTip = false. Every other tooltip on this
                // screen uses AnimatedTooltip's default for that parameter.
                AnimatedTooltip(
                    onDismissRequest = {
                        visible = false
                    },
                    visible = visible,
                    anchorEdge = AnchorEdge.Bottom,
                    anchorPosition = remember { EdgePosition(offset = 0.dp) },
                    tipPosition = remember { EdgePosition(offset = 0.dp) },
                    visibleTip = false,
                    text = "Tooltip",
                )
            }
        }
    }

}

/**
 * One helper for every gap, so changing the height here changes the spacing between all six
 * sections at once.
 */
@Composable
private fun TooltipSpacer() {
    // Only the height is set, so inside the Column this spacer takes vertical space and no width.
    Spacer(Modifier.height(56.dp))
}
