/*
 * Callback that resets the shared remove error text to an empty string, just as
 * ClearRemoveErrorAction does.
 */
package com.renvotix.dom.presentationlayer.fragment.settings

import androidx.compose.runtime.MutableState

class ClearRemoveErrorTextAction(private val removeErrorText: MutableState<String>) : () -> Unit {
    override fun invoke() {
        removeErrorText.value = ""
    }
}
