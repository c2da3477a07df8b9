/*
 * No-argument callback that forwards its six captured values unchanged to
 * GeneralPlanningNewbuildFragment.subscribeViber. ViberKeyboardAction makes the same call from the
 * keyboard's action key.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ViberSubmitAction(
    private val keyboard: SoftwareKeyboardController?,
    private val localScope: CoroutineScope,
    private val phoneRemember: MutableState<String>,
    private val phoneErrorRemember: MutableState<String>,
    private val fragment: GeneralPlanningNewbuildFragment,
    private val scrollState: LazyListState
) : () -> Unit {

    /**
     * Keep this argument order in step with ViberKeyboardAction so that both triggers call
     * subscribeViber the same way.
     */
    override fun invoke() {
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
