package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel

import kotlinx.coroutines.delay

// Retry predicate for the basic parameters query: waits, then allows up to 20 attempts.
internal suspend fun shouldRetryBasicParams(attempt: Long): Boolean {
    // The 200 ms wait runs even when this returns false.
    delay(200)
    return attempt < 20
}
