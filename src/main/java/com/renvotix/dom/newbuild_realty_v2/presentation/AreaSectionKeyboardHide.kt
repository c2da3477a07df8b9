/*
 * Keyboard action handler that hides the soft keyboard and ignores the action scope. It does
 * nothing when no controller was supplied.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class AreaSectionKeyboardHide(private val keyboardController: SoftwareKeyboardController?) :
    Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
