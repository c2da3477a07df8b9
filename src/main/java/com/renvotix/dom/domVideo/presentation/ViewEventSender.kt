/*
 * Sends the analytics events for viewing an onboarding page.
 */
package com.renvotix.dom.domVideo.presentation

import com.renvotix.common.events.EventSender

fun sendPageViewEvent(fragment: OnBoardingFragment, it: Int) {
    EventSender.sendAnalytic(fragment.mapOfViewEvents[it].toString())
    // The page index is zero-based, so event 526 receives it plus one.
    VideoAnalyticHelper.send526event(pageNumber = it + 1)
}
