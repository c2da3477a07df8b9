/*
 * Builds a demo screen that places a Tooltip for each of twelve AnchorEdge values, each labeled
 * with the name of its own edge. A full-size Column spreads five Rows down the screen. Each Row
 * fills the width and spreads its Boxes evenly across it. The first four rows group the edges by
 * side: top, start, end, then bottom. The fifth repeats Bottom with custom PopupProperties. The
 * screen holds no state.
 */
package com.renvotix.dom.composesystem.demo.screen.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.renvotix.dom.composesystem.element.tooltip.Tooltip
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge

/**
 * Takes no parameters and reads no state, so every composition draws the same fixed grid.
 */
@Composable
fun TooltipScreen(){
    // The 100.dp bottom padding comes before fillMaxSize, so the rows share the height left above
    // it. SpaceAround then gives each of the five rows equal space above and below.
    Column(
        Modifier
            .padding(bottom = 100.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top-side edges, in start-to-end order. SpaceAround leaves equal gaps around the three
        // Boxes across the full width.
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            Box(Modifier, contentAlignment = Alignment.TopStart) {
                Tooltip("TopStart", anchorEdge = AnchorEdge.TopStart)
            }
            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("Top", anchorEdge = AnchorEdge.Top)
            }
            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("TopEnd", anchorEdge = AnchorEdge.TopEnd)
            }

        }
        // Start-side edges. The 20.dp start padding shrinks the width the three Boxes are spread
        // over, on the leading side only.
        Row(
            Modifier
                .padding(start = 20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("Start", anchorEdge = AnchorEdge.Start)
            }

            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("StartTop", anchorEdge = AnchorEdge.StartTop)
            }

            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("StartBottom", anchorEdge = AnchorEdge.StartBottom)
            }
        }
        // Mirrors the start row. The 20.dp padding is on the trailing side, and End is placed last
        // so it sits nearest the trailing edge.
        Row(
            Modifier
                .padding(end = 20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("EndTop", anchorEdge = AnchorEdge.EndTop)
            }

            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("EndBottom", anchorEdge = AnchorEdge.EndBottom)
            }

            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("End", anchorEdge = AnchorEdge.End)
            }
        }
        // Bottom-side edges, in start-to-end order, with no properties argument passed.
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("BottomStart", anchorEdge = AnchorEdge.BottomStart)
            }
            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("Bottom", anchorEdge = AnchorEdge.Bottom)
            }
            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                Tooltip("BottomEnd", anchorEdge = AnchorEdge.BottomEnd)
            }
        }
        // With only one Box, SpaceAround puts it in the horizontal centre of the row.
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {

            Box(Modifier, contentAlignment = Alignment.TopStart,) {
                // Same Bottom edge as the row above, but not dismissed by back or outside taps, so
                // the two can be compared side by side.
                Tooltip("Bottom", anchorEdge = AnchorEdge.Bottom, properties = PopupProperties(dismissOnBackPress = false, dismissOnClickOutside = false),)
            }
        }
    }
}
