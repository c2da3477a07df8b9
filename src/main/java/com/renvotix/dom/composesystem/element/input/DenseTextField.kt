/*
 * Builds a compact text field from BasicTextField plus the outlined Material decoration box. The
 * outline is replaced by DenseTextFieldSlots.emptyBorder, and the look comes from inputBackground,
 * inputColors and textFieldDensePadding. The caller owns the text: value goes in, and every edit
 * comes back through onValueChange after getValueByLength has applied maxLength.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * Borderless field on the input background with the dense paddings. Input longer than maxLength
 * is cut to it; error only changes the background, the message is drawn by the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DenseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    error: Boolean = false,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    minLines: Int = 1,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // The same interaction source goes to the field and to the decoration box, so the box sees the
    // field's focus and press state when it picks its colors. Separate sources would leave the
    // decoration out of step with the field.
    val interactionSource = remember { MutableInteractionSource() }
    // background sits outside defaultMinSize, so it covers the full 44 dp minimum height even for
    // one empty line. The decoration box receives the same value, enabled, singleLine and
    // visualTransformation, and it shows the placeholder only while the text is empty. minLines
    // goes to BasicTextField alone, and the text and cursor are both drawn in the theme's black.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(getValueByLength(it, maxLength)) },
        modifier = modifier
            .background(inputBackground(error), DomTheme.shape.inputShape)
            .defaultMinSize(minHeight = 44.dp),
        enabled = enabled,
        textStyle = DomTheme.typography.body.copy(color = DomTheme.colors.black),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(DomTheme.colors.black),
    ) { innerTextField ->
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = error,
            placeholder = { Text(text = placeholder, style = DomTheme.typography.body) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = inputColors(),
            contentPadding = textFieldDensePadding(),
            border = DenseTextFieldSlots.emptyBorder,
        )
    }
}
