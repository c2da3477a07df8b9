/*
 * Builds a subscription request from the fragment's current search string and asks the view model
 * to create it for the fragment's user and web client.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.dom.final_page_secondary_realty_redesign.model.CreateSubscribeRequest

class CreateSubscribeAction(
    private val fragment: FinalPageSecondaryRealtyFragment
):() -> Unit{
    override fun invoke(){
        var query = fragment.searchString
        // Only when fromLastSearch is set is this exact suffix removed, e.g.
        // "a=1&with_last_id=1&with_max_realty_id=1" becomes "a=1"; otherwise the string is used
        // unchanged.
        query = if (fragment.fromLastSearch) {
            fragment.searchString.replace("&with_last_id=1&with_max_realty_id=1", "")
        } else fragment.searchString
        val request = CreateSubscribeRequest.Builder()
            .setQuery(query)
            .setTime("0 */15 * * * *")
            .setLatRealtyId(0)
            .build()
        fragment.viewModel.createSubscribe(fragment.userId, fragment.webClientId, request)
    }

}
