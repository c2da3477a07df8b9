/*
 * Draws themed tab bars, fixed or scrolling, whose selection lives in a caller-owned MutableState
 * holding the selected index. Each title becomes a circle-clipped tab that writes its own index
 * into that state and then forwards the click. The row, its indicator and every tab therefore
 * recompose from that one value.
 */
package com.renvotix.dom.composesystem.element.tabs

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun Tabs(
    titles: List<String>,
    state: MutableState<Int>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = DomTheme.colors.light,
    onTabClick: (index: Int) -> Unit,
) {
    // The indicator reads the same state.value as selectedTabIndex, so both move together when a
    // tab updates the state.
    TabRow(
        selectedTabIndex = state.value,
        backgroundColor = backgroundColor,
        modifier = modifier,
        indicator = { tabPositions -> DomAnimatedIndicator(tabPositions, state.value) },
    ) {
        titles.forEachIndexed { index, title -> Tab(title, state, index, onClick = onTabClick) }
    }
}

@Composable
fun ScrollableTabs(
    titles: List<String>,
    state: MutableState<Int>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = DomTheme.colors.light,
    edgePadding: Dp = 0.dp,
    onTabClick: (index: Int) -> Unit,
) {
    // Same wiring as Tabs, but the row scrolls; edgePadding defaults to zero.
    ScrollableTabRow(
        selectedTabIndex = state.value,
        backgroundColor = backgroundColor,
        edgePadding = edgePadding,
        modifier = modifier,
        indicator = { tabPositions -> DomAnimatedIndicator(tabPositions, state.value) },
    ) {
        titles.forEachIndexed { index, title -> Tab(title, state, index, onClick = onTabClick) }
    }
}

@Composable
fun Tab(
    title: String,
    state: MutableState<Int>,
    index: Int,
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit,
) {
    // With titles [A, B, C] and state 1, only B is selected.
    val selected = state.value == index
    // The state is set before onClick runs, so the callback already sees the new selection.
    Tab(
        selected = selected,
        onClick = {
            state.value = index
            onClick(index)
        },
        selectedContentColor = DomTheme.colors.white,
        unselectedContentColor = DomTheme.colors.black,
        modifier = modifier.clip(CircleShape)
    ) {
        // Color.Unspecified lets the text take the content color the Tab supplies, which is white
        // when selected and black otherwise.
        Text.Body(title, color = Color.Unspecified, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
