/*
 * No-argument callback that forwards its six captured values unchanged to
 * GeneralPlanningNewbuildFragment.subscribeEmail. EmailKeyboardAction makes the same call from the
 * keyboard's action key.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class EmailSubmitAction(
    private val keyboard: SoftwareKeyboardController?,
    private val localScope: CoroutineScope,
    private val emailRemember: MutableState<String>,
    private val emailErrorRemember: MutableState<String>,
    private val fragment: GeneralPlanningNewbuildFragment,
    private val scrollState: LazyListState
) : () -> Unit {

    /**
     * Keep this argument order in step with EmailKeyboardAction so that both triggers call
     * subscribeEmail the same way.
     */
    override fun invoke() {
        GeneralPlanningNewbuildFragment.subscribeEmail(
            keyboard,
            localScope,
            emailRemember,
            emailErrorRemember,
            fragment,
            scrollState,
        )
    }
}
