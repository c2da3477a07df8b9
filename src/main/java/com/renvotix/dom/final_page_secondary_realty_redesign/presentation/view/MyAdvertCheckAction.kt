package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import kotlin.jvm.internal.Ref

// Runs the advert check at the recorded popup position
internal class MyAdvertCheckAction(
    private val fragment: FinalPageSecondaryRealtyFragment,
    private val popupX: Ref.FloatRef,
    private val popupY: Ref.FloatRef
) : () -> Unit {
    /**
     * Reads the refs at click time, so it uses the latest recorded layout position.
     */
    override fun invoke() {
        fragment.myAdvertCheck(popupX.element, popupY.element)
    }
}
