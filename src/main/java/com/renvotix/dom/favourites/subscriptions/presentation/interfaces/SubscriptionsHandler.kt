/*
 * Result callbacks for fetching and removing subscriptions; SubscriptionsRepository turns the
 * fetch callbacks into plain success and failure lambdas.
 */
package com.renvotix.dom.favourites.subscriptions.presentation.interfaces

import com.renvotix.dom.subscribe.SubscribeResponse

interface SubscriptionsHandler {
    fun getSubscriptionsSuccess(subscribeResponse: SubscribeResponse?)
    fun getSubscriptionsFailure(errorMessage: String?)
    fun subscriptionRemovedSuccess(subscriptionId: String?)
    fun subscriptionRemovedFailure(errorMessage: String?)
}
