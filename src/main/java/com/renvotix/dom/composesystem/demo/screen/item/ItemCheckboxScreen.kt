/*
 * Shows two ItemCheckbox rows in a vertically scrolling column with 24 dp gaps. The first passes
 * checked = false and the second leaves checked to the ItemCheckbox default.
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

import com.renvotix.dom.composesystem.element.item.ItemCheckbox

@Composable
fun ItemCheckboxScreen() {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both onCheckedChange callbacks are empty, so tapping a row never changes its checked
        // value.
        ItemCheckbox(title = "Title", checked = false, onCheckedChange = {})
        ItemCheckbox(title = "Title", onCheckedChange = {})
    }
}
