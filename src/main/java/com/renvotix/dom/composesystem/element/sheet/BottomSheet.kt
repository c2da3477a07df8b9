/*
 * Shows a modal bottom sheet over an Activity without changing its layout. showAsBottomSheet finds
 * the window's content ViewGroup, and addContentToView adds a themed ComposeView to it. Inside
 * that view, BottomSheetWrapper starts the sheet Hidden, shows it once, and removes the view when
 * the sheet is Hidden again. BottomSheet is the shared layout: it puts a drag indicator above the
 * caller's content and lets back hide a visible sheet.
 */
package com.renvotix.dom.composesystem.element.sheet

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme
import kotlinx.coroutines.launch

/**
 * Every sheet body starts with the Indicator bar and receives sheetState, so the body can call
 * hide itself; content is the screen drawn behind the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(
    sheetContent: @Composable ColumnScope.(ModalBottomSheetState) -> Unit,
    sheetState: ModalBottomSheetState,
    modifier : Modifier = Modifier,
    indicatorColor: Color = DomTheme.colors.gray,
    indicatorBackground: Color = DomTheme.colors.white,
    scrollable: Boolean = true,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val bottomSheetShape = DomTheme.shape.bottomSheetShape

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = (Alignment.Start)
            ) {
                Indicator(
                    indicatorColor = indicatorColor,
                    indicatorBackground = indicatorBackground
                )
                sheetContent(sheetState)
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = bottomSheetShape,
        content = content,
    )

    // Enabled only while the sheet is visible, so a back press first hides the sheet; once it is
    // hidden, the press goes to the other handlers.
    BackHandler(enabled = sheetState.isVisible) {
        coroutineScope.launch { sheetState.hide() }
    }
}

/**
 * The layout content is empty, so only the sheet and its scrim are drawn over the existing screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomSheetWrapper(
    group: ViewGroup,
    view: ComposeView,
    indicatorColor: Color = DomTheme.colors.gray,
    indicatorBackground: Color = DomTheme.colors.white,
    scrollable: Boolean = true,
    sheetContent: @Composable ColumnScope.(ModalBottomSheetState) -> Unit
) {
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Tells the starting Hidden value apart from the Hidden reached after dismissal; without it,
    // the effect would show the sheet again instead of removing the view.
    val isSheetOpened = remember { mutableStateOf(value = false) }

    BottomSheet(sheetContent = sheetContent, sheetState = state,
        indicatorColor = indicatorColor,
        indicatorBackground = indicatorBackground,
        scrollable = scrollable
        ) {}

    // The first Hidden state opens the sheet; a later one means it was closed, so the view is removed.
    LaunchedEffect(state.currentValue) {
        when (state.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                if (isSheetOpened.value) {
                    group.removeView(view)
                } else {
                    isSheetOpened.value = true
                    // Once show moves currentValue off Hidden, the key change restarts this
                    // effect, which then falls into the else branch.
                    state.show()
                }
            }
            else -> Unit
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
fun Activity.showAsBottomSheet(
    indicatorColor: Color? = null,
    indicatorBackground: Color? = null,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.(ModalBottomSheetState) -> Unit
) {

    // Adding to the ViewGroup that holds the Activity's content draws the sheet above what is
    // already there.
    val view: ViewGroup = this.findViewById(android.R.id.content)

    addContentToView(view, indicatorColor, indicatorBackground, scrollable, content)
}

@Composable
private fun Indicator(
    indicatorColor: Color = DomTheme.colors.gray,
    indicatorBackground: Color = DomTheme.colors.white,
) {
    // The full-width strip is 20 dp tall, because the 4 dp bar has 8 dp of padding above and below
    // it.
    Box(
        modifier = Modifier
            .background(indicatorBackground)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(width = 48.dp, height = 4.dp)
                .align(Alignment.Center)
                .background(indicatorColor, shape = RoundedCornerShape(2.dp)),
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
private fun addContentToView(
    viewGroup: ViewGroup,
    indicatorColor: Color?,
    indicatorBackground: Color?,
    scrollable: Boolean,
    content: @Composable ColumnScope.(ModalBottomSheetState) -> Unit
) {
    val context = viewGroup.context
    // Inside apply, this is the ComposeView itself, so the wrapper gets the view it must later
    // remove. Null colours fall back inside setContent, where the DomTheme wrapper supplies
    // DomTheme.colors.
    val view = ComposeView(context).apply {
        setContent {
            DomTheme {
                BottomSheetWrapper(
                    group = viewGroup,
                    view = this,
                    indicatorColor = indicatorColor ?: DomTheme.colors.gray,
                    indicatorBackground = indicatorBackground ?: DomTheme.colors.white,
                    scrollable = scrollable,
                    sheetContent = content,
                )
            }
        }
    }
    viewGroup.addView(view)
}
