/*
 * A layout callback that writes the anchor's window position into caller-supplied FloatRefs, so
 * other handlers holding the same refs see the latest position. It switches the tooltip on at most
 * once, using isTooltipShowed as a latch shared through Compose state.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import kotlin.jvm.internal.Ref

// Handles tooltip visibility logic when layout positions change
internal class TooltipVisibilityAction(
    private val popupX: Ref.FloatRef,
    private val popupY: Ref.FloatRef,
    private val screenHeight: Int,
    private val isTooltipShowed: MutableState<Boolean>,
    private val isTooltipVisible: MutableState<Boolean>,
    private val fragment: FinalPageSecondaryRealtyFragment
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        popupX.element = coordinates.positionInWindow().x
        popupY.element = coordinates.positionInWindow().y

        // Triggers only the first time the anchor's top is above 90% of screenHeight. For example,
        // with screenHeight 2000 the limit is 1800, so y 1850 is skipped and y 1500 triggers.
        if (popupY.element.toDouble() < (screenHeight.toDouble() * 0.9) && !isTooltipShowed.value) {
            isTooltipShowed.value = true
            // Visibility takes fragment.isTooltipNeedShow at this moment. Because the latch is
            // already set, this action does not check it again.
            isTooltipVisible.value = fragment.isTooltipNeedShow
        }
    }
}
