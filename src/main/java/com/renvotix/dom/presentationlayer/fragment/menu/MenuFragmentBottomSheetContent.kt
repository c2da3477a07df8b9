package com.renvotix.dom.presentationlayer.fragment.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Supplies the need-help sheet body, always bound to the sheet state given at construction.
 */
class MenuFragmentBottomSheetContent(
    private val fragment: MenuFragment,
    private val stateBottomSheet: ModalBottomSheetState
) {

    // The captured sheet state is passed on, not the one handed in by the sheet.
    @Composable
    operator fun invoke(bottomSheetScope: ColumnScope, sheetState: ModalBottomSheetState) {
        fragment.NeedHelpContent(bottomSheetScope, stateBottomSheet)
    }
}
