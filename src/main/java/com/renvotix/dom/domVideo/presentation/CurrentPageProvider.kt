/*
 * Reads the pager's current zero-based page each time it is invoked.
 */
package com.renvotix.dom.domVideo.presentation

import com.google.accompanist.pager.PagerState

class CurrentPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
