/*
 * Handles a tap on the map location. In offline-data mode it only shows the offline toast.
 * Otherwise it passes a MapLocationOpenMapAction to NetworkMonitor.isOnline instead of opening the
 * map directly.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.NetworkMonitor

internal class MapLocationClickAction(
    private val fragment: FinalPageSecondaryRealtyFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.workWithOfflineData) {
            fragment.showToastOfflineMode()
        } else {
            NetworkMonitor.isOnline(fragment.requireContext(), MapLocationOpenMapAction(fragment))
        }
    }
}
