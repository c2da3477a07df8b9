/*
 * Steps the fragment's activePosition by one per swipe event and smooth-scrolls the list there.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.renvotix.common.eventBus.AdvertSwipeEvent

internal fun SearchResultSecondaryRealtyV2Fragment.scrollByOnePosition(event: AdvertSwipeEvent){
    activePosition = if ((event as AdvertSwipeEvent.OnePositionUpDownScrollEvent).isScrollUp) {
        (activePosition + 1)
    } else {
        (activePosition - 1)
    }
    // From 0, a down swipe gives -1, which is stored but not scrolled to.
    if (activePosition > -1) {
        binding.recyclerView.smoothScrollToPosition(activePosition)
    }
}
