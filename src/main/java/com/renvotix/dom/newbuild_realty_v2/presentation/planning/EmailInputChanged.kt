/*
 * Text-change callback that stores each new value in one shared state and resets a second, error
 * state to an empty string.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.runtime.MutableState

class EmailInputChanged(
    private val emailRemember: MutableState<String>,
    private val emailErrorRemember: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        emailRemember.value = it
        emailErrorRemember.value = ""
    }
}
