/*
 * A click handler that calls getUserCredential and then createSubscribe, and then reports the
 * click to the view model with a code chosen by whether the map or the list is showing.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

internal class FilterAndSortClickAction(private val activity: SearchResultSecondaryRealtyV2Activity) :
    Function0<Unit> {
    override fun invoke() {
        activity.getUserCredential()
        activity.createSubscribe()
        activity.viewModel.sendEventSubscribeItemClicked(
            false,
            if (activity.currentFragment == FragmentType.MAP) {
                226
            } else {
                224
            }
        )
    }
}
