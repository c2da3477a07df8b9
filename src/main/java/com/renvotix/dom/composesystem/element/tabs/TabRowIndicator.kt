/*
 * Draws a pill-shaped indicator that slides between tabs in a tab row. A transition keyed on the
 * selected index drives two Dp animations, one for the indicator's left edge and one for its right
 * edge, and the pill's offset and width come from them. The two edges use springs of different
 * stiffness chosen by direction, so the edge on the side of travel moves faster and the pill
 * stretches during the move before settling.
 */
package com.renvotix.dom.composesystem.element.tabs

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun DomAnimatedIndicator(
    tabPositions: List<TabPosition>,
    selectedTabIndex: Int,
) {
    // selectedTabIndex must be a valid index into tabPositions, because both edge animations read
    // tabPositions at the current and target states.
    val transition =
        updateTransition(targetState = selectedTabIndex, label = "indicatorTransaction")

    // Moving right (for example from index 0 to 2), the left edge trails on the softer MediumLow
    // spring; moving left, it leads on the stiffer Medium spring.
    val indicatorStart by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)
            } else {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)
            }
        },
        label = "IndicatorStartDpAnimation"
    ) { tabPositions[it].left }

    // Mirrors the left edge's springs, so in either direction the leading edge uses the stiffer
    // spring.
    val indicatorEnd by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMedium)
            } else {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)
            }
        },
        label = "IndicatorEndDpAnimation"
    ) { tabPositions[it].right }

    // Material's tab rows place the indicator after the tabs; a lower zIndex draws the pill under
    // the titles, whose selected colour is white for it.
    // Width is the gap between the animated edges. For example, left 96dp and right 192dp give a
    // 96dp-wide indicator offset 96dp from the start.
    DomIndicator(
        DomTheme.colors.black,
        Modifier
            .zIndex(-1f)
            .fillMaxSize()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorStart)
            .width(indicatorEnd - indicatorStart)
    )
}

/**
 * Fills whatever box the caller's modifier gives, inset 2dp on every side, as a pill with fully
 * rounded ends.
 */
@Composable
fun DomIndicator(
    color: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .padding(2.dp)
            .fillMaxSize()
            .background(color, CircleShape)
    )
}
