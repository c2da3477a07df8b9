/*
 * Renders a row with a checkbox and a title, where a tap anywhere on the row flips the check state
 * and reports the new value through onCheckedChange. The row keeps the state itself, and
 * checkboxColors supplies the theme colors for the box.
 */
package com.renvotix.dom.composesystem.element.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun ItemCheckbox(
    title: String,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Seeded from checked on first composition only, so later changes to the checked argument are
    // not picked up because remember has no key.
    var isChecked by remember { mutableStateOf(checked) }
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 56.dp)
            .background(color = DomTheme.colors.white)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(), // indication is rippleEffect
            ) {
                // Flip first, then report, so the callback gets the new value. For example, true
                // becomes false and onCheckedChange(false) fires.
                isChecked = !isChecked
                onCheckedChange(isChecked)
            }
            .padding(
                horizontal = DomTheme.dimens.spacing_m,
                vertical = DomTheme.dimens.spacing_s
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            colors = checkboxColors(),
        )
        Text(
            modifier = Modifier
                .weight(1F)
                .padding(start = DomTheme.dimens.spacing_m),
            text = title,
            color = DomTheme.colors.black,
            style = DomTheme.typography.body,
        )
    }
}

@Composable
fun checkboxColors(): CheckboxColors {
    // The checked box is black with a white mark, and the unchecked outline uses the theme's
    // disabled color.
    return CheckboxDefaults.colors(
        checkedColor = DomTheme.colors.black,
        uncheckedColor = DomTheme.colors.disabled,
        checkmarkColor = DomTheme.colors.white
    )
}
