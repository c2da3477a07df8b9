/*
 * Hides the tooltip by setting the shared Compose visibility state to false. It then calls the
 * fragment's tooltipShowed.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.compose.runtime.MutableState

// Handles tooltip dismiss action
internal class TooltipDismissAction(
    private val isTooltipVisible: MutableState<Boolean>,
    private val fragment: FinalPageSecondaryRealtyFragment
) : () -> Unit {
    override fun invoke() {
        isTooltipVisible.value = false
        fragment.tooltipShowed()
    }
}
