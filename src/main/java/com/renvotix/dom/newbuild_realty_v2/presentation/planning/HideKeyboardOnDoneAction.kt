/*
 * Keyboard action handler that hides the software keyboard. A null controller turns it into a
 * no-op, and the action scope is unused.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardOnDoneAction(private val keyboardController: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {

    override fun invoke(t: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
