package com.renvotix.dom.composesystem.element.input

import androidx.compose.runtime.Composable

internal object ComposableSingletonsInputPhoneKt {
    /**
     * Held once here so every use passes the identical lambda instance.
     */
    val `lambda-1`: @Composable () -> Unit = {
        PhoneLeadingIcon()
    }
}
