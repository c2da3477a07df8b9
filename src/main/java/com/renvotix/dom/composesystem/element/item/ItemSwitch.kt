/*
 * Renders a settings-style row with an optional leading icon, a title and a trailing switch, all
 * styled from DomTheme. The row keeps its own checked state, seeded from the caller's checked
 * value, flips it on each click anywhere in the row, and passes the new value to onCheckedChange.
 * switchColors supplies the thumb and track colours for that switch.
 */
package com.renvotix.dom.composesystem.element.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun ItemSwitch(
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    iconStart: Int? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Keyed on checked: a later change to checked from the caller
    // resets this state.
    val selected = remember(checked) { mutableStateOf(checked) }
    // Remembered so that the same source is passed to clickable on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()
    // The whole row toggles the local state; the switch itself has no click handler.
    val clickHandler = remember(selected, onCheckedChange) {
        {
            // Flip first, then report, so the callback gets the new value: with selected true, a
            // click sets it to false and calls onCheckedChange(false).
            selected.value = !selected.value
            onCheckedChange(selected.value)
        }
    }

    // defaultMinSize keeps the row at least 56dp tall while still letting a long title make it
    // taller.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 56.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onClick = clickHandler,
            )
            .padding(
                horizontal = DomTheme.dimens.spacingM,
                vertical = DomTheme.dimens.spacingS,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // iconStart is a drawable resource id; when it is null, both the icon and its end padding
        // are left out, so the title starts at the row's padding.
        if (iconStart != null) {
            Icon(
                painter = painterResource(iconStart),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = DomTheme.dimens.spacingM)
                    .size(24.dp),
            )
        }

        // weight(1f) gives the title all leftover width, which pushes the switch to the row's end
        // even with Arrangement.Start.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = DomTheme.dimens.spacingM),
            color = DomTheme.colors.black,
            style = DomTheme.typography.body,
        )

        // The switch shows the local selected.value, not checked, so it reflects row clicks right
        // away.
        Switch(
            checked = selected.value,
            onCheckedChange = null,
            colors = switchColors(),
        )
    }
}

@Composable
fun switchColors(): androidx.compose.material.SwitchColors {
    // Only the thumb and track colours are overridden; every other switch colour keeps its
    // SwitchDefaults value.
    return SwitchDefaults.colors(
        checkedThumbColor = DomTheme.colors.black,
        checkedTrackColor = DomTheme.colors.alphaBlack50,
        uncheckedThumbColor = DomTheme.colors.white,
        uncheckedTrackColor = DomTheme.colors.disabled,
    )
}
