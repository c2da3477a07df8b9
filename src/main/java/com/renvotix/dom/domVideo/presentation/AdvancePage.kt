/*
 * Moves the onboarding pager one page forward with animation.
 */
package com.renvotix.dom.domVideo.presentation

import com.google.accompanist.pager.PagerState

/**
 * Suspends until the scroll animation finishes, so call it from a coroutine.
 */
suspend fun advancePage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage.plus(1))
}
