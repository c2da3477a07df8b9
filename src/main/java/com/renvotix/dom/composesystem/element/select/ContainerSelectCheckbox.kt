/*
 * Renders a list of SelectModel entries as toggleable Select chips, either in one horizontally
 * scrolling row or in a wrapping flow, picked by orientation. Each chip keeps a remembered
 * selected flag seeded from its model unless ignoreLocalState is set, in which case the model's
 * own selected value is shown. Every tap reports the item's title and list index through onClick.
 */
package com.renvotix.dom.composesystem.element.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun ContainerSelectCheckbox(
    selects: List<SelectModel<*>>,
    modifier: Modifier = Modifier,
    orientation: SelectOrientation = SelectOrientation.Vertical,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    ignoreLocalState: Boolean = false,  //  external state
    onClick: (title: String, index: Int) -> Unit
) {
    // Vertical wraps chips across several lines rather than stacking one per line; only Horizontal
    // receives contentPadding.
    when (orientation) {
        SelectOrientation.Horizontal -> {
            HorizontalSelectCheckbox(
                selects, modifier, contentPadding, ignoreLocalState, onClick = onClick
            )
        }
        SelectOrientation.Vertical -> {
            VerticalSelectCheckbox(
                selects, modifier, ignoreLocalState, onClick = onClick
            )
        }
    }
}

@Composable
private fun HorizontalSelectCheckbox(
    selects: List<SelectModel<*>>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    ignoreLocalState: Boolean = false,
    onClick: (title: String, index: Int) -> Unit
) {
    LazyRow(modifier, contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items have no explicit key, so each remembered flag belongs to an index slot, not to a
        // particular item.
        itemsIndexed(selects) { index, item ->
            val selected = remember { mutableStateOf(item.selected) }
            // With ignoreLocalState the local flag is still written on click but never read, so
            // the chip only changes when the caller supplies a new item.selected.
            Select(
                item.title,
                selected = if (ignoreLocalState) item.selected else selected.value,
                iconId = item.iconId,
                onClick = {
                    selected.value = if (ignoreLocalState) !item.selected else !selected.value
                    onClick.invoke(item.title, index)
                }
            )
        }
    }
}

@Composable
private fun VerticalSelectCheckbox(
    selects: List<SelectModel<*>>,
    modifier: Modifier = Modifier,
    ignoreLocalState: Boolean = false,
    onClick: (title: String, index: Int) -> Unit
) {
    FlowRow(modifier, mainAxisSpacing = 8.dp, crossAxisSpacing = 4.dp) {
        // The flag is seeded once per loop position; later changes to item.selected do not reset
        // it when local state is used.
        selects.forEachIndexed { index, item ->
            val selected = remember { mutableStateOf(item.selected) }
            Select(
                item.title,
                selected = if (ignoreLocalState) item.selected else selected.value,
                iconId = item.iconId,
                onClick = {
                    selected.value = if (ignoreLocalState) !item.selected else !selected.value
                    onClick.invoke(item.title, index)
                }
            )
        }
    }
}
