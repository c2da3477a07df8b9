/*
 * Waits for the result adapter to insert items starting at the swipe event's position. It then
 * prepares the final-page bundle for that event and stops observing.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import androidx.recyclerview.widget.RecyclerView

import com.renvotix.common.eventBus.AdvertSwipeEvent

class PrepareBundleAdapterObserver(
    private val event: AdvertSwipeEvent.PrepareBundleForFinalPageEvent,
    private val fragment: SearchResultSecondaryRealtyBottomSheetFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // Insertions that start at any other position are ignored, and the observer stays
        // registered.
        if (positionStart == event.position) {
            fragment.prepareBundleForFinalPageViaSwipeEvent(event)
            fragment.searchResultAdapter.unregisterAdapterDataObserver(this)
        }
    }
}
