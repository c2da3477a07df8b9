/*
 * Lays out the onboarding screen. One pager state drives the video background, the top bar and the
 * foreground, so all three stay on the same page.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.rememberPagerState

@Composable
fun OnBoardingScreen(fragment: OnBoardingFragment) {
    Box(modifier = Modifier.fillMaxSize()) {
        val pagerState = rememberPagerState()
        val onBoardingData by fragment.viewModel.onBoardingData.collectAsState()
        fragment.BackContent(onBoardingData, pagerState)
        // Skip shows on every page except the last. With three pages, page index 2 gives 3 == 3,
        // so Skip is hidden.
        fragment.TopBar(pagerState.currentPage + 1 != onBoardingData.size, SkipClickHandler(fragment))
        // ForegroundContent is a BoxScope extension defined on the fragment, so it needs both
        // receivers. It is the last child, so it draws above the others.
        with(fragment) { this@Box.ForegroundContent(onBoardingData, pagerState) }
    }
}
