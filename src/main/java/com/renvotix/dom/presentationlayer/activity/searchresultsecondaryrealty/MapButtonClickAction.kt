package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

/**
 * Wraps the map button handler as a function with no arguments.
 */
internal class MapButtonClickAction(
    private val activity: SearchResultSecondaryRealtyV3Activity,
) : () -> Unit {
    override fun invoke() {
        activity.onMapButtonClick()
    }
}
