/*
 * Once registered on the fragment's result adapter, the observer reacts to each insertion and
 * triggers the fragment's bundle preparation a single time for the swipe event it was built with.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.eventBus.AdvertSwipeEvent

// Waits for the swiped-to item to be inserted, then prepares its bundle and detaches itself
class PrepareBundleForFinalPageObserver(
    private val event: AdvertSwipeEvent.PrepareBundleForFinalPageEvent,
    private val fragment: SearchResultSecondaryRealtyV2Fragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // The event position is shifted by positionOffset to match adapter positions, so position
        // 3 with offset 1 matches an insert starting at 4; every other insert is ignored.
        if (positionStart == event.position + fragment.positionOffset) {
            fragment.prepareBundleForFinalPageViaSwipeEvent(event)
            // Unregistering from inside the callback means later inserts never reach this
            // observer.
            fragment.searchResultAdapter.unregisterAdapterDataObserver(this)
        }
    }

}
