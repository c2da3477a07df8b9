/*
 * Handles a Skip tap. It logs analytics for the current page and then leaves onboarding.
 */
package com.renvotix.dom.domVideo.presentation

import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender

class SkipClickHandler(private val fragment: OnBoardingFragment) : () -> Unit {
    override fun invoke() {
        // currentPageFlow holds a zero-based index. The 527 event gets it plus one, so index 0 is
        // reported as page 1.
        EventSender.sendAnalytic(fragment.mapOfSkipClickedEvents[fragment.currentPageFlow.value].toString())
        VideoAnalyticHelper.send527event(
            Event527.ActionBlock.INSPECT_BY_VIDEO_ONBOARDING_SKIP_CLICK.event, fragment.currentPageFlow.value + 1
        )
        // This runs after both analytics calls, so they are sent before navigation.
        fragment.openNextScreen()
    }
}
