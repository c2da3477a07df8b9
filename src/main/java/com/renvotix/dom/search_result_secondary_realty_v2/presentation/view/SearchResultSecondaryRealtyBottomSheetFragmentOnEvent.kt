/*
 * Shifts the bottom sheet's active position by one for a swipe event and smooth-scrolls the list
 * there.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.eventBus.AdvertSwipeEvent

internal suspend fun SearchResultSecondaryRealtyBottomSheetFragment.scrollOnePositionOnEvent(event: AdvertSwipeEvent) {
    // The event must be OnePositionUpDownScrollEvent, or the cast throws.
    val scrollUp = (event as AdvertSwipeEvent.OnePositionUpDownScrollEvent).isScrollUp
    if (scrollUp) activePosition += 1 else activePosition -= 1
    if (activePosition < 0) activePosition = 0
    binding.recyclerView.smoothScrollToPosition(activePosition)
}
