/*
 * Renders single-choice lists of strings, each option a row with a radio mark and a title. The
 * lazy group composes rows as they scroll into view, the plain group composes them all at once.
 * Each group keeps its selected string in remembered state, seeded from the given index, and tells
 * the caller of a click before updating that state.
 */
package com.renvotix.dom.composesystem.element.item

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun ItemRadiobutton(
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The whole row is the click and semantics target with the radio role, so tapping the title
    // selects too.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 56.dp)
            .background(DomTheme.colors.white)
            .selectable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick
            )
            .padding(DomTheme.dimens.spacing_m, DomTheme.dimens.spacing_s),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the mark only shows the selected value and leaves clicks to the row.
        RadioButton(
            selected = selected, 
            onClick = null,
            modifier = Modifier.padding(end = DomTheme.dimens.spacing_m),
            colors = radiobuttonColor()
        )
        // Weight 1 gives the title all width left after the mark.
        Text(
             modifier = Modifier.weight(1f),
            text = title,
            color = DomTheme.colors.black,
            style = DomTheme.typography.body
        )
    }
}

@Composable
fun LazyRadioButtonGroup(
    radioOptions: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onClickItem: (String, Int) -> Unit
) {
    // The remember has no keys, so selectedIndex is read only on first composition and later
    // changes to it or to radioOptions keep the old selection. An index outside the list throws,
    // as does any index on an empty list. Matching is by string, so equal titles all show
    // selected.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(radioOptions[selectedIndex]) }
    LazyColumn(
        modifier = modifier
            .selectableGroup(),
    ) {
        // The caller hears of the click first, then the local selection moves; clicking the
        // selected row reports again.
        itemsIndexed(radioOptions) { index, option ->
            ItemRadiobutton(
                title = option,
                selected = (option == selectedOption),
                onClick = {
                    onClickItem(option, index)
                    onOptionSelected(option)
                }
            )
        }
    }
}


@Composable
fun RadioButtonGroup(
    radioOptions: List<String>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    onClickItem: (String, Int) -> Unit
) {
    // Same seeding as the lazy group: options ["A","B"] with index 1 starts on "B".
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(radioOptions[selectedIndex]) }
    Column(
        modifier = modifier
            .selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        radioOptions.forEachIndexed { index, text ->
            ItemRadiobutton(
                title = text,
                selected = (text == selectedOption),
                onClick = {
                    onClickItem(text, index)
                    onOptionSelected(text)
                }
            )
        }
    }
}

/**
 * Composable because it reads theme colours: black when selected, the disabled colour otherwise.
 */
@Composable
fun radiobuttonColor() = RadioButtonDefaults.colors(
    selectedColor = DomTheme.colors.black,
    unselectedColor = DomTheme.colors.disabled
)
