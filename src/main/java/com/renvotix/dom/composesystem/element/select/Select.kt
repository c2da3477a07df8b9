package com.renvotix.dom.composesystem.element.select

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.core.Icon16
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * A composable function that displays a selectable button.
 *
 * @param title The text on the button.
 * @param modifier The modifier to be applied to the select button.
 * @param selected Boolean flag is item selected
 * @param iconId icon that will represents a select
 * @param onClick called when item is clicked
 */
@Composable
fun Select(
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    iconId: Int? = null,
    onClick: () -> Unit,
) {

    // Chained after the caller's modifier, so a caller-set size still wins; otherwise the button
    // is at least 52 x 44 dp.
    val selectModifier = modifier.defaultMinSize(
        minWidth = 52.dp,
        minHeight = 44.dp
    )

    TextButton(
        onClick = onClick,
        modifier = selectModifier,
        shape = DomTheme.shape.buttonShape,
        colors = selectColors(selected),
        contentPadding = PaddingValues(
            horizontal = DomTheme.dimens.spacing_m,
            vertical = DomTheme.dimens.spacing_s,
        )
    ) {

        // The icon and its spacer are added together, so text without an icon starts flush at the
        // padding.
        iconId?.let {
            Icon16(it)
            Spacer(Modifier.width(DomTheme.dimens.spacing_s))
        }

        // Text.Body gets no fixed color here, so nothing overrides the content color that
        // selectColors switches on selected.
        Text.Body(
            text = title,
            color = Color.Unspecified
        )
    }
}

/**
 * Selected swaps the palette: a black background with white content, versus light with black.
 */
@Composable
private fun selectColors(selected: Boolean): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = if (selected) DomTheme.colors.black else DomTheme.colors.light,
    contentColor = if (selected) DomTheme.colors.white else DomTheme.colors.black,
    disabledBackgroundColor = DomTheme.colors.disabled,
    disabledContentColor = DomTheme.colors.gray,
)
