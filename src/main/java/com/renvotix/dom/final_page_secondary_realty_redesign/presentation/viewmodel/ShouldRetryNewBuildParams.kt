package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import kotlinx.coroutines.delay

// Retry predicate for the new build query: waits, then allows up to 5 attempts.
internal suspend fun shouldRetryNewBuildParams(attempt: Long): Boolean {
    // The 200 ms wait runs even when this returns false.
    delay(200)
    return attempt < 5
}
