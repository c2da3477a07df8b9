/*
 * Wraps DenseTextField as a one-line input and stacks a TextError line under it when a message is
 * given. The field itself only receives a Boolean error flag, and the message is drawn separately
 * below it. Clearing goes through the same onValueChange callback with an empty string, so the
 * caller's state stays the one source of the value.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * One-line field with a clear button while it holds text and is enabled. A blank error counts as
 * none, as in InputMultiline.
 */
@Composable
fun InputSingleline(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    error: String? = null,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    leadingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNullOrBlank treats null, "" and "  " alike, so for each of them both the field's error
        // state and the message below are skipped.
        val isError = !error.isNullOrBlank()
        // The caller's modifier goes to the field, not to the Column, so its sizing applies to the
        // field while the error line sits outside it. Example: with value "ab" the clear button
        // appears, and its click calls onValueChange(""). Once the caller passes the empty value
        // back, the button is gone.
        DenseTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            modifier = modifier,
            error = isError,
            enabled = enabled,
            maxLength = maxLength,
            singleLine = true,
            leadingIcon = leadingIcon,
            trailingIcon = if (value.isNotEmpty() && enabled) {
                { IconButton(onClick = { onValueChange("") }, content = InputSinglelineSlots.clearIcon) }
            } else null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
        // The null check is hidden inside isError, so the compiler can't smart-cast error; because
        // isError is true, error is non-null and the !! cannot throw.
        if (isError) {
            TextError(error!!)
        }
    }
}
