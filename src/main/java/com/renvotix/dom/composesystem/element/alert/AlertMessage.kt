package com.renvotix.dom.composesystem.element.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.renvotix.dom.composesystem.element.text.Action
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * A dialog for displaying a Dom Alert Dialog.
 *
 * Use this component in order to create a dialog, if you need standard
 * dialogs representing system alerts to errors.
 *
 * @param title title for the message dialog.
 * @param text body text for the message dialog.
 * @param onTextLinkClick callback for the text link click.
 * @param negativeButton negative button label.
 * @param positiveButton positive button label.
 * @param negativeButtonListener callback for the negative button click.
 * @param positiveButtonListener callback for the positive button click.
 * @param alertColors colors for the text buttons.
 * @param dismissListener callback for the dialog dismiss.
 * */
@Composable
public fun AlertMessage(
    title: String? = null,
    text: String? = null,
    onTextLinkClick: ((String) -> Unit)? = null,
    negativeButton: String? = null,
    positiveButton: String? = null,
    negativeButtonListener: (() -> Unit)? = null,
    positiveButtonListener: (() -> Unit)? = null,
    alertColors: DefaultAlertColors = alertColors(),
    dismissListener: (() -> Unit)? = null
) {
    // With no dismissListener, a dismiss request does nothing.
    DomAlertDialog(
        onDismissRequest = { dismissListener?.invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomTheme.dimens.spacing_m),
        title = {
            if (title != null) {
                Text.TitleM(title)
            }
        },
        content = {
            if (text != null) {
                // The gap appears only when both title and text are present, so a dialog without a
                // title starts straight with the body.
                if (title != null) {
                    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
                }

                // Link clicks are ignored when onTextLinkClick is null.
                Text.Body(text, onLinkClick = { onTextLinkClick?.invoke(it) })
            }
        },
        buttons = {
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes all free width, so the buttons sit at the end of the
                // row even though the arrangement is Start.
                Spacer(modifier = Modifier.weight(1f))

                if (negativeButton != null) {
                    TextButton(
                        text = negativeButton,
                        color = alertColors.negativeButtonColor,
                        onClick = { negativeButtonListener?.invoke() }
                    )
                }

                // Positive comes after negative, so it is the last button at the edge. A button
                // shows only when its label is set; a listener without a label is never reachable.
                if (positiveButton != null) {
                    TextButton(
                        text = positiveButton,
                        color = alertColors.positiveButtonColor,
                        onClick = { positiveButtonListener?.invoke() }
                    )
                }
            }
        }
    )
}

/**
 * This overload resolves apart from the Material TextButton by its parameters; labels are shown
 * uppercased.
 */
@Composable
private fun TextButton(text: String, color: Color, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(contentColor = color),
        content = {
            Text.Action(text.uppercase(), color = Color.Unspecified)
        }
    )
}

/**
 * A default [DefaultAlertColors] implementation.
 *
 * @param positiveButtonColor positive button color.
 * @param negativeButtonColor negative button color
 * */
@Composable
public fun alertColors(
    positiveButtonColor: Color = DomTheme.colors.blue,
    negativeButtonColor: Color = DomTheme.colors.red
): DefaultAlertColors {
    // Positive comes first here, the reverse of the button order, so the colours are passed by name.
    return DefaultAlertColors(positiveButtonColor = positiveButtonColor, negativeButtonColor = negativeButtonColor)
}
