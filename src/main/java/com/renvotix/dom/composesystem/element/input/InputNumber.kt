/*
 * A numeric text field built on InputSingleline that strips every non-digit character from each
 * edit before handing it to the caller. By default it displays the stored digits through
 * ThousandDividerTransformation and requests a number keyboard.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.renvotix.dom.composesystem.element.input.visualtransformation.ThousandDividerTransformation
import com.renvotix.resources.R

/**
 * Because of the filter, typing or pasting "1,2a3" reports "123", and a minus sign or decimal
 * point is dropped. Only unsigned whole-number text reaches onValueChange.
 */
@Composable
fun InputNumber(
    value: String,
    onValueChange: (String) -> Unit,
    error: String,
    modifier: Modifier = Modifier,
    placeholder: String = stringResource(id = R.string.placeholder_input_number),
    isError: Boolean = false,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = ThousandDividerTransformation(),
    keyboardType: KeyboardType = KeyboardType.Number,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The remember keyed on onValueChange reuses the filtering lambda until the caller supplies a
    // different callback. The error text is passed as null unless isError is true, so a non-empty
    // error alone shows nothing.
    InputSingleline(
        value = value,
        onValueChange = remember(onValueChange) {
            { newValue: String -> onValueChange(newValue.filter { it.isDigit() }) }
        },
        placeholder = placeholder,
        modifier = modifier,
        error = if (isError) error else null,
        enabled = enabled,
        maxLength = maxLength,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions
    )
}
