/*
 * Forwards a toolbar back tap to the activity's own back handling.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

class BackClick(
    private val activity: SearchResultSecondaryRealtyV3Activity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
