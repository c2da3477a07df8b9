/*
 * Suspending coroutine body that waits 300 ms, then jumps the list to its last item with a 500 px
 * scroll offset.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollToEndAfterEmailClick(private val scrollState: LazyListState) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        // The target index is the item count minus one, so with 12 items the list jumps to index
        // 11.
        scrollState.scrollToItem(scrollState.layoutInfo.totalItemsCount - 1, 500)
    }
}
