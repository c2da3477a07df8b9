/*
 * Text-change callback that stores each new phone value in one shared state and resets a second,
 * error state to an empty string.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.runtime.MutableState

class PhoneInputChanged(
    private val phoneRemember: MutableState<String>,
    private val phoneErrorRemember: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        phoneRemember.value = it
        phoneErrorRemember.value = ""
    }
}
