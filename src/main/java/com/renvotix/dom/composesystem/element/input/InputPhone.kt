/*
 * Phone-number input built on InputSingleline, which the caller drives by holding the value and
 * the error flag. Every edit is reduced to digits before it reaches onValueChange. The stored
 * digits are shown through PhoneTransformation, behind a leading row with a flag icon and the
 * "+38" prefix.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.core.Icon16
import com.renvotix.dom.composesystem.element.input.visualtransformation.PhoneTransformation
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun InputPhone(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    error: String? = stringResource(R.string.error_input_phone),
    enabled: Boolean = true,
    maxLength: Int = 10,
    visualTransformation: VisualTransformation = PhoneTransformation(DomTheme.colors.gray),
    keyboardType: KeyboardType = KeyboardType.Phone,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Keyed on onValueChange, so the same filtering lambda is kept across recompositions until the
    // callback changes. For example, typing "(067) 12" hands "06712" to the caller.
    val filteredOnValueChange = remember(onValueChange) {
        { input: String ->
            onValueChange(
                input.filter(Char::isDigit)
            )
        }
    }

    // The error text is passed as null while isError is false, so the default message shows only
    // when the caller flags an error.
    InputSingleline(
        value = value,
        onValueChange = filteredOnValueChange,
        modifier = modifier,
        placeholder = "(___) ___ __ __",
        error = if (isError) error else null,
        enabled = enabled,
        maxLength = maxLength,
        leadingIcon = { PhoneLeadingIcon() },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions
    )
}

@Composable
internal fun PhoneLeadingIcon(modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // The 16dp start spacer insets the flag from the field's leading edge, and the 4dp spacer
        // at the end separates "+38" from the typed digits.
        Spacer(Modifier.width(16.dp))

        // The tint is Color.Unspecified, the Compose value meaning that no colour is set.
        Icon16(
            iconId = R.drawable.ic_16_flag_ua,
            tint = Color.Unspecified
        )

        Spacer(Modifier.width(8.dp))

        Text.Body(text = "+38")

        Spacer(Modifier.width(4.dp))
    }
}
