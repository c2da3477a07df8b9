/*
 * Keyboard action that hides the software keyboard and ignores the action scope it receives.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

private class UserInfoNextKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(action: KeyboardActionScope) {
        // With a null controller the safe call does nothing, so the action is a no-op.
        keyboardController?.hide()
    }
}
