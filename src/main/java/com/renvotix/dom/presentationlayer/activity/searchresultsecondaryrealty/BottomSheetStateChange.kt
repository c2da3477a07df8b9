/*
 * Brings the screen in line with a new bottom sheet state. The state is always recorded in
 * bottomUiState. The map button, bottom counter and filter toolbar item are visible only when the
 * sheet is expanded. The branches below then pick the active fragment and show or hide the menu.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal fun SearchResultSecondaryRealtyV3Activity.applyBottomSheetState(state: Int) {
    val isStateExpanded = state == BottomSheetBehavior.STATE_EXPANDED
    bottomUiState.value = bottomUiState.value.copy(
        goToMapButtonVisibility = isStateExpanded,
        bottomCounterVisibility = isStateExpanded,
        bottomSheetBehaviorState = state
    )
    viewModel.topBarOptionsState.value =
        viewModel.topBarOptionsState.value.copy(filterItemVisibility = isStateExpanded)
    // Any other state, such as dragging or settling, changes only the flags set above.
    when (state) {
        BottomSheetBehavior.STATE_EXPANDED -> {
            setActiveFragment(FragmentType.LIST)
            showBottomMenu()
        }

        BottomSheetBehavior.STATE_COLLAPSED -> {
            setActiveFragment(FragmentType.MAP)
            hideBottomMenu()
        }

        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
            hideBottomMenu()
        }
    }
}
