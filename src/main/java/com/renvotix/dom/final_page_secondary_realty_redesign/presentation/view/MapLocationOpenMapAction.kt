/*
 * Opens the fragment's map view, then reports the action. It sends an Event527 with the page's
 * form type and the VIEW_ON_MAP action block, followed by the realty_map_icon_click analytic.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender

internal class MapLocationOpenMapAction(
    private val fragment: FinalPageSecondaryRealtyFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openMapView()
        // The form type is read from the fragment when the tap happens.
        val event527 = Event527.Builder()
            .setFormType(fragment.formType)
            .setActionBlock(Event527.ActionBlock.VIEW_ON_MAP.event)
            .build()
        EventSender.send(event527)
        EventSender.sendAnalytic("realty_map_icon_click")
    }
}
