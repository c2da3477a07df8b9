/*
 * Click callbacks for subscription and history list items and for clearing history. The add and
 * delete callbacks also take a hideLoading function alongside the item.
 */
package com.renvotix.dom.favourites.subscriptions.presentation.interfaces

import com.renvotix.dom.favourites.subscriptions.model.HistoryModel
import com.renvotix.dom.favourites.subscriptions.model.SubscriptionModel

interface SubscriptionsClickHandler {
    fun onHistoryItemClick(history: HistoryModel)
    fun onSubscriptionItemClick(subscription: SubscriptionModel)
    fun onAddedSubscriptionItemClick(history: HistoryModel, hideLoading: () -> Unit)
    fun onDeleteSubscriptionItemClick(subscriptionId: String, hideLoading: () -> Unit)
    fun onHistoryClearClick()
}
