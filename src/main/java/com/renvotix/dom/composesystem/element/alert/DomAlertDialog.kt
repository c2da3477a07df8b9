/*
 * Builds a dialog from three caller slots placed in a fixed order on a themed surface. Every slot
 * defaults to empty, so an omitted slot is simply left out.
 */
package com.renvotix.dom.composesystem.element.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * White dialog card: title, content and buttons stacked top to bottom inside the medium spacing.
 */
@Composable
fun DomAlertDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(DomTheme.dimens.spacing_s),
    title: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
    buttons: @Composable () -> Unit = {},
) {
    // Dialog calls onDismissRequest on back press or an outside tap but does not close itself; the
    // caller must stop composing this function.
    Dialog(onDismissRequest = onDismissRequest) {
        // The caller's modifier sizes the Surface, not the inner Column.
        Surface(modifier = modifier, shape = shape, color = DomTheme.colors.white) {
            Column(
                modifier = Modifier.padding(
                    start = DomTheme.dimens.spacing_l,
                    top = DomTheme.dimens.spacing_l,
                    end = DomTheme.dimens.spacing_s,
                    bottom = DomTheme.dimens.spacing_s
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Slots are drawn in call order, so the buttons always end up below the content.
                title()
                content()
                buttons()
            }
        }
    }
}
