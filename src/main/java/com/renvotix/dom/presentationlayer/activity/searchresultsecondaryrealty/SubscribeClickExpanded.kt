/*
 * Click handler for the labelled subscribe button; calls the same activity method as
 * SubscribeClick.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

class SubscribeClickExpanded(
    private val activity: SearchResultSecondaryRealtyV3Activity
) : () -> Unit {
    override fun invoke() {
        activity.onSubscribeButtonClicked()
    }
}
