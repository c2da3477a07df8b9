/*
 * Holds the shared styling and input helpers for the input elements. The composable helpers read
 * DomTheme values, so they can only be called during composition. getValueByLength is a plain
 * function and can be used anywhere, such as in a value-change callback. Together they give fields
 * a theme-based error caption, colors, dense padding, a warning background and a length cap.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun TextError(error: String, modifier: Modifier = Modifier) {
    // The spacer is emitted as a sibling in the caller's layout, so it adds an 8dp gap above the
    // caption; the caller's modifier applies only to the Text.
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = error,
        modifier = modifier.padding(start = 16.dp),
        color = DomTheme.colors.red,
        style = DomTheme.typography.footnote
    )
}

@Composable
fun inputColors(): TextFieldColors {
    // Every border state gets Color.Unspecified, so focus and error do not change the border
    // color; errors are signalled by other means, such as TextError.
    return TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = DomTheme.colors.black,
        focusedBorderColor = Color.Unspecified,
        unfocusedBorderColor = Color.Unspecified,
        disabledBorderColor = Color.Unspecified,
        errorBorderColor = Color.Unspecified,
        placeholderColor = DomTheme.colors.gray
    )
}

/**
 * The opt-in is required because TextFieldDefaults.textFieldWithLabelPadding is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun textFieldDensePadding(
    start: Dp = 16.dp,
    top: Dp = 12.dp,
    end: Dp = 16.dp,
    bottom: Dp = 12.dp
): PaddingValues {
    return TextFieldDefaults.textFieldWithLabelPadding(
        start = start,
        top = top,
        end = end,
        bottom = bottom
    )
}

@Composable
fun inputBackground(warning: Boolean): Color {
    return if (warning) DomTheme.colors.warning else DomTheme.colors.light
}

fun getValueByLength(value: String, maxLength: Int): String {
    // A maxLength of zero or less turns the cap off: "abcdef" with 4 gives "abcd", and with 0
    // stays "abcdef".
    return if (maxLength > 0 && value.length > maxLength) {
        value.take(maxLength)
    } else {
        value
    }
}
