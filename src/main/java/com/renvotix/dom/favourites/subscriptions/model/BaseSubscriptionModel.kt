/*
 * Contract for list rows: an item id plus a view type from the three constants below.
 */
package com.renvotix.dom.favourites.subscriptions.model

interface BaseSubscriptionModel {

    val itemId: Int

    val itemViewType: Int

    companion object {

        const val SUBSCRIPTION_HEADER_VIEW_TYPE = 1

        const val SUBSCRIPTION_CRITERIA_VIEW_TYPE = 2

        const val SUBSCRIPTION_VIEW_TYPE = 3
    }
}
