/*
 * Shows radio-button demo rows in a vertically scrolling column with 24 dp gaps. There are two
 * single ItemRadiobutton rows, one leaving selected to its default and one passing selected =
 * true, followed by a three-option RadioButtonGroup.
 */
package com.renvotix.dom.composesystem.demo.screen.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.item.ItemRadiobutton
import com.renvotix.dom.composesystem.element.item.RadioButtonGroup

@Composable
fun ItemRadiobuttonScreen() {
    // rememberScrollState keeps the scroll position across recompositions, so the column can grow
    // taller than the screen.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every onClick here is a no-op, so neither row's selection changes when it is tapped.
        ItemRadiobutton(title = "Title", onClick = {})
        ItemRadiobutton(title = "Title", selected = true, onClick = {})
        // selectedIndex 1 marks "Test2" as selected. The lambda ignores title and index, so the
        // selection held here stays fixed.
        RadioButtonGroup(radioOptions = listOf("Test1", "Test2", "Test3"), selectedIndex = 1, onClickItem = { title, i ->  })
    }
}
