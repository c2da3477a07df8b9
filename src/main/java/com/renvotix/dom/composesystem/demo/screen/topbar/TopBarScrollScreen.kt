/*
 * Shows a demo list of 50 text rows under a top bar that hides while the user scrolls down and
 * comes back on any upward scroll or at the first item. One LazyListState drives the list, the
 * derived flags and TopBar. Each pass through the overlay block compares the current first visible
 * index and offset with those from the previous pass, then overwrites them, so the comparison must
 * run before the update.
 */
package com.renvotix.dom.composesystem.demo.screen.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.bar.TopBar

@Composable
fun TopBarScrollScreen() {
    // Shared by the LazyColumn, the derived reads and TopBar, so all see one scroll position.
    val listState = rememberLazyListState()

    // True only while item 0 is the first visible row, at any pixel offset; derivedStateOf reports
    // a change only when this boolean flips, not on every scroll frame.
    val topBarVisible by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex <= 0
        }
    }

    // Plain vars holding the previous pass's index and offset. With the offset starting at -1, the
    // first pass at index 0 never reads as scrolling up, because -1 > offset is false, so the bar
    // shows there only through topBarVisible.
    var lastIndexVisible = 0
    var lastOffset = -1

    Scaffold { innerPadding ->
        Box(contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The index only feeds each row's label.
                items(50) { index ->
                    Text(
                        text = "Item #$index",
                        style = MaterialTheme.typography.body1.copy(color = White),
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }

            val offset by remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
            val visibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
            // Show the top bar while scrolling back up or when the list is at its top
            val canShowTopBar = if (lastIndexVisible <= visibleIndex) {
                // Compared before lastOffset is updated. Offsets are compared only within the
                // same item; moving to a later item counts as scrolling down.
                val scrollingUp = lastIndexVisible == visibleIndex && lastOffset > offset
                lastOffset = offset
                lastIndexVisible = visibleIndex
                // Example: previous index 3 offset 40, now index 3 offset 20, gives scrollingUp
                // true and the bar shows; moving on to index 4 offset 10 gives false, and with
                // topBarVisible false the bar hides.
                scrollingUp || topBarVisible
            } else {
                // The first visible index dropped, say from 5 to 4, which counts as scrolling up,
                // so the bar shows whatever the offset.
                lastOffset = offset
                lastIndexVisible = visibleIndex
                true
            }
            // Receives both the computed visibility and the list state.
            TopBar(
                visible = canShowTopBar,
                animateColor = true,
                title = "Title",
                navigationIcon = {
                    IconButton(
                        onClick = { }
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Navigation icon",
                            tint = White
                        )
                    }
                },
                actions = {
                    Row {
                        IconButton(
                            onClick = { }
                        ) {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search",
                                tint = White
                            )
                        }
                        IconButton(
                            onClick = { }
                        ) {
                            Icon(
                                imageVector = Icons.Default.NotificationsActive,
                                contentDescription = "Notifications",
                                tint = White
                            )
                        }
                    }
                },
                lazyListState = listState
            )
        }
    }
}
