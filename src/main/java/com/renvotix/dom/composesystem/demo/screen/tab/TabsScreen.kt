/*
 * Lays out a demo screen that stacks fixed and scrollable tab rows in several configurations,
 * separated by spacers. The sample functions emit several siblings without a layout of their own,
 * so they rely on the caller's Column to stack them vertically. Each row gets a remembered
 * MutableState that starts at index 0, and every click handler is empty.
 */
package com.renvotix.dom.composesystem.demo.screen.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.tabs.ScrollableTabs
import com.renvotix.dom.composesystem.element.tabs.Tabs
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
internal fun TabsScreen() {
    // A 24.dp spacer comes before each sample group, while rows inside a group are separated by
    // 16.dp.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(24.dp))
        TabsSample()
        Spacer(Modifier.height(24.dp))
        ScrollableTabsSample()
        Spacer(Modifier.height(24.dp))
        ScrollableTabsTermsSample()
    }
}

@Composable
fun ScrollableTabsSample() {
    // Reassigning this var below works because each remember call is its own composition slot, so
    // the three rows keep three separate states, each starting at 0.
    var selectedIndex = remember { mutableStateOf(0) }
    val titles = listOf(
        "TAB 1", "TAB 2", "TAB 3", "TAB 4", "TAB 5", "TAB 6", "TAB 7"
    )
    ScrollableTabs(
        titles,
        selectedIndex,
        onTabClick = {})
    Spacer(Modifier.height(16.dp))

    // wide substrate (less count of title items than width)
    selectedIndex = remember { mutableStateOf(0) }
    // Only two of the seven titles, so the row is shorter than the available width.
    ScrollableTabs(
        titles.take(2),
        selectedIndex,
        onTabClick = {})

    Spacer(Modifier.height(16.dp))
    selectedIndex = remember { mutableStateOf(0) }
    // Same seven titles as the first row; only the background differs, for side-by-side
    // comparison.
    ScrollableTabs(
        titles, selectedIndex, backgroundColor = DomTheme.colors.white, onTabClick = {}
    )
}

@Composable
fun ScrollableTabsTermsSample() {
    // The two rows below are given this one state object, so both read the same selected index.
    val selectedIndex = remember { mutableStateOf(0) }
    val titles = listOf(
        "TAB 1", "TAB 2", "TAB 3", "TAB 4", "TAB 5", "TAB 6", "TAB 7"
    )

    // Only vertical padding here; the title's horizontal 16.dp matches the edgePadding passed
    // to each row.
    Column(
        modifier = Modifier
            .background(DomTheme.colors.accent)
            .padding(
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text.TitleM(
            "Умови купівлі",
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(Modifier.height(16.dp))
        ScrollableTabs(
            titles,
            selectedIndex,
            edgePadding = 16.dp,
            onTabClick = {}
        )
        Spacer(Modifier.height(16.dp))
        ScrollableTabs(
            titles, selectedIndex,
            backgroundColor = DomTheme.colors.white,
            edgePadding = 16.dp,
            onTabClick = {}
        )
    }
}

@Composable
private fun TabsSample() {
    // narrow substrate (less count of title items than width)
    var selectedIndex = remember { mutableStateOf(0) }
    val titles = listOf("TAB 1", "TAB 2", "TAB 3", "TAB 4")
    // Two of the four titles; the next rows use three and then all four.
    Tabs(titles.take(2), selectedIndex, onTabClick = {})

    Spacer(Modifier.height(16.dp))

    // wide substrate (less count of title items than width)
    selectedIndex = remember { mutableStateOf(0) }
    Tabs(titles.take(3), selectedIndex, onTabClick = {})

    Spacer(Modifier.height(16.dp))
    selectedIndex = remember { mutableStateOf(0) }
    // All four titles, with fresh state at index 0.
    Tabs(titles, selectedIndex, onTabClick = {})

    Spacer(Modifier.height(16.dp))

    selectedIndex = remember { mutableStateOf(0) }

    // Same four titles on a white background, with its own state.
    Tabs(titles, selectedIndex, backgroundColor = DomTheme.colors.white, onTabClick = {})
}
