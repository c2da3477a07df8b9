/*
 * Renders a list of SelectModel entries as a single-choice group of Select chips, laid out either
 * in a horizontally scrolling lazy row or in a wrapping flow layout. The public entry picks the
 * layout from orientation and hands down the list, starting index and callback. Each layout keeps
 * its own remembered selected title, updates it on tap, then reports the tapped title and index to
 * the caller.
 */
package com.renvotix.dom.composesystem.element.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * selectedIndex must be a valid index into selects, because both layouts read the initial title
 * with it, so an empty list fails. horizontalContentPadding reaches only the horizontal layout.
 */
@Composable
fun ContainerSelectRadiobutton(
    selects: List<SelectModel<*>>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    orientation: SelectOrientation = SelectOrientation.Vertical,
    horizontalContentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (String, Int) -> Unit,
) {
    // Any orientation other than these two renders nothing.
    when (orientation) {
        SelectOrientation.Horizontal -> {
            HorizontalSelectRadiobutton(
                selects,
                selectedIndex,
                modifier,
                horizontalContentPadding,
                onClick
            )
        }
        SelectOrientation.Vertical -> {
            VerticalSelectRadiobutton(selects, selectedIndex, modifier, onClick)
        }
        else -> {}
    }
}

@Composable
private fun HorizontalSelectRadiobutton(
    selects: List<SelectModel<*>>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (String, Int) -> Unit,
) {
    // Local selection survives recomposition and resets when the parent changes the selected index
    val (selectedOption, onOptionSelected) = remember(selectedIndex) { mutableStateOf(selects[selectedIndex].title) }
    // selectableGroup marks the chips as one single-choice group for accessibility.
    LazyRow(
        modifier = modifier.selectableGroup(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is matched by title, so entries sharing a title are highlighted together.
        itemsIndexed(selects) { index, select ->
            Select(select.title,
                selected = select.title == selectedOption,
                iconId = select.iconId,
                onClick = {
                    onOptionSelected(select.title)
                    onClick(select.title,index)
                }
            )
        }
    }
}


@Composable
private fun VerticalSelectRadiobutton(
    selects: List<SelectModel<*>>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onClick: (String, Int) -> Unit
) {
    // Local selection survives recomposition and resets when the parent changes the selected index
    val (selectedOption, onOptionSelected) = remember(selectedIndex) { mutableStateOf(selects[selectedIndex].title) }
    // Items wrap onto new lines, with 8 dp between items and 4 dp between lines.
    com.google.accompanist.flowlayout.FlowRow(
        modifier = modifier.selectableGroup(),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 4.dp,
    ) {
        // Local state changes before the callback, so the highlight moves even if the parent keeps
        // the same selectedIndex.
        selects.forEachIndexed() { index, select ->
            Select(select.title, selected = select.title == selectedOption,iconId =select.iconId, onClick = {
                onOptionSelected(select.title);
                onClick(select.title, index)
            })
        }
    }
}
