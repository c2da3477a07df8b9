/*
 * Primary text button that passes its arguments to ButtonDefault with primary colors.
 */
package com.renvotix.dom.composesystem.element.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * No border is passed, so ButtonDefault's default border applies; the arguments are positional and
 * must follow its parameter order.
 */
@Composable
fun ButtonPrimary(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    loading: Boolean = false
) = ButtonDefault(
    onClick,
    buttonPrimaryColors(),
    modifier,
    enabled,
    text,
    startIcon,
    endIcon,
    loading,
)
