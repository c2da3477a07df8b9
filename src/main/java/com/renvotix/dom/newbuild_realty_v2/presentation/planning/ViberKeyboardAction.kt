/*
 * Adapts the phone field's keyboard action to GeneralPlanningNewbuildFragment.subscribeViber. It
 * passes along the keyboard controller, coroutine scope, phone and error states, fragment and list
 * state it was built with. ViberSubmitAction forwards the same six values in the same order, so
 * both triggers make the same call.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ViberKeyboardAction(
    private val keyboard: SoftwareKeyboardController?,
    private val localScope: CoroutineScope,
    private val phoneRemember: MutableState<String>,
    private val phoneErrorRemember: MutableState<String>,
    private val fragment: GeneralPlanningNewbuildFragment,
    private val scrollState: LazyListState
) : (KeyboardActionScope) -> Unit {

    /**
     * The KeyboardActionScope argument is unused; only the captured values reach subscribeViber.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        GeneralPlanningNewbuildFragment.subscribeViber(
            keyboard,
            localScope,
            phoneRemember,
            phoneErrorRemember,
            fragment,
            scrollState,
        )
    }
}
