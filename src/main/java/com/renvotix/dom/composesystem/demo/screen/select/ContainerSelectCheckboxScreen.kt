/*
 * A demo Compose screen that shows ContainerSelectCheckbox three times in one scrolling column.
 * The first two take the same fixed list in vertical and horizontal orientation and have empty
 * click handlers. The third reads its items from remembered state and rebuilds that list on every
 * click, so that selecting an item fills the whole range between the first and last selected
 * items.
 */
package com.renvotix.dom.composesystem.demo.screen.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.select.ContainerSelectCheckbox
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.element.select.SelectOrientation
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.resources.R

@Composable
fun ContainerSelectCheckboxScreen() {
    // Background comes before verticalScroll, so the grey rounded panel stays in place while the
    // content scrolls; padding comes after, so the 48dp insets scroll with the content.
    Column(
        modifier = Modifier
            .background(Color(0xFFEDEDED), RoundedCornerShape(16.dp))
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 0.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This list is not remembered, so it is built again on every recomposition; each item has
        // value 0.
        val list = listOf(
            SelectModel(title = "Цегла", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(title = "Каркасний", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(title = "Панель", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(title = "Силікатна цегла", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(title = "Піноблок", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(title = "Моноліт", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(title = "Ракушняк", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(title = "Залізобетон", iconId = R.drawable.ic_16_heart, value = 0),
            SelectModel(
                title = "Title ak;lsakd;laks lasdlakd;laks;ldkas;kdl lakd;lakd;laskd;lsa",
                iconId = R.drawable.ic_16_heart,
                value = 0
            ),
        )

        Text.TitleM("Scroll (Vertical)")
        // The handler ignores both arguments, so clicks here never change this screen's list.
        ContainerSelectCheckbox(
            selects = list,
            onClick = { _, _ -> }
        )
        Text.TitleM("Scroll (Horisontal)")
        ContainerSelectCheckbox(
            selects = list,
            orientation = SelectOrientation.Horizontal,
            onClick = { _, _ -> }
        )

        // The list lives in remembered state, so each new list assigned in the click handler
        // survives recomposition and redraws the third container.
        var room by remember {
            mutableStateOf(
                listOf(
                    SelectModel("1", value = 0),
                    SelectModel("2", value = 0),
                    SelectModel("3", value = 0),
                    SelectModel("4", value = 0),
                )
            )
        }

        // ignoreLocalState is set here, and the selection shown comes from room, which the
        // trailing lambda replaces on each click with the clicked title and index.
        ContainerSelectCheckbox(
            selects = room,
            orientation = SelectOrientation.Vertical,
            ignoreLocalState = true
        ) { title, index ->
            val updateList = room.toMutableList()
            // Flips the clicked item on a copy of the list; the old state list itself is never
            // changed.
            val newValue = !updateList[index].selected
            updateList[index] = updateList[index].copy(selected = newValue)

            // After a select, at least one item is selected, so first and last are valid indices
            // and not -1.
            val first = updateList.indexOfFirst { selectModel -> selectModel.selected }
            val last = updateList.indexOfLast { selectModel -> selectModel.selected }

            // Selecting an item also selects everything between the first and last selected items
            room = if (newValue) {
                // For example, with item 0 selected, clicking item 3 gives first = 0 and last = 3,
                // so items 0 to 3 all become selected. Deselecting only clears the clicked item,
                // so clearing item 1 leaves 0, 2 and 3 selected.
                updateList.mapIndexed { index, selectElement ->
                    if (index in first..last) {
                        selectElement.copy(selected = newValue)
                    } else {
                        // Items outside the range are copied with their selection unchanged.
                        selectElement.copy()
                    }
                }
            } else updateList
        }
    }
}
