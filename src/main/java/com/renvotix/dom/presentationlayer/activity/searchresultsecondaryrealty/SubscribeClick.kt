/*
 * Click handler for the heart icon button; passes the tap to onSubscribeButtonClicked.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

class SubscribeClick(
    private val activity: SearchResultSecondaryRealtyV3Activity
) : () -> Unit {
    override fun invoke() {
        activity.onSubscribeButtonClicked()
    }
}
