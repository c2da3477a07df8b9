/*
 * Click handler that selects the Viber channel. It records an analytic event, switches the shared
 * subscribe state to the Viber variant and reports the click to the fragment. It then starts a
 * delayed scroll to the list's last item.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.renvotix.common.constants.CommunicationChannel
import com.renvotix.common.events.EventSender
import com.renvotix.dom.newbuild_realty_v2.model.SubscribeOnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViberSubscribeClick(
    private val subscribeOnStateRemember: MutableState<SubscribeOnState>,
    private val fragment: GeneralPlanningNewbuildFragment,
    private val localScope: CoroutineScope,
    private val scrollState: LazyListState
) : () -> Unit {

    override fun invoke() {
        EventSender.sendAnalytic("click_viber_newbuild")
        subscribeOnStateRemember.value = SubscribeOnState.SubscribeOnStateViber
        fragment.sendSubscribeClickEvent(CommunicationChannel.VIBER)
        // launch returns at once, so this handler ends first; the scroll runs later in localScope
        // after ScrollToEndAfterViberClick's 300 ms wait.
        localScope.launch(block = ScrollToEndAfterViberClick(scrollState))
    }
}
