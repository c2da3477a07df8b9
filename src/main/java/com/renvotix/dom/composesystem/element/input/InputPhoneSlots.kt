/*
 * Stores PhoneLeadingIcon as one shared composable lambda to pass as a slot.
 */
package com.renvotix.dom.composesystem.element.input

import androidx.compose.runtime.Composable

internal object InputPhoneSlots {
    val phoneLeadingIcon: @Composable () -> Unit = {
        PhoneLeadingIcon()
    }
}
