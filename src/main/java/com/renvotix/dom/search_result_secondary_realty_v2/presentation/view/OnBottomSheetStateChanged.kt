/*
 * Relays bottom sheet state changes to the mediator and hides the additional header once the sheet
 * is fully expanded.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvotix.common.util.hide

internal fun SearchResultSecondaryRealtyBottomSheetFragment.onBottomSheetStateChanged(state: Int) {
    // A null mediator skips only this relay; the header check below still runs.
    activityFragmentMediator?.onNewBottomSheetState(state)
    if (state == BottomSheetBehavior.STATE_EXPANDED) {
        binding.additionalHeaderBinding.rootContainer.hide()
    }
}
