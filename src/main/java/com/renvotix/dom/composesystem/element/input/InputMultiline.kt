/*
 * Lays out a multiline input as a column, with the dense text field on top and an error caption
 * below it when a message is present. The error string becomes both the field's error flag and the
 * caption text, so the two always agree. The other parameters are passed through unchanged, and
 * the minimum line count is fixed at five.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun InputMultiline(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    error: String? = null,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null, empty or whitespace-only message such as "  " counts as no error, so the field
        // is not flagged and no caption is drawn.
        val isError = !error.isNullOrBlank()
        DenseTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            modifier = modifier,
            error = isError,
            enabled = enabled,
            maxLength = maxLength,
            minLines = 5,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
        if (isError) {
            // isError is true only when error is non-null, so the non-null assertion cannot throw
            // here.
            TextError(error!!)
        }
    }
}
