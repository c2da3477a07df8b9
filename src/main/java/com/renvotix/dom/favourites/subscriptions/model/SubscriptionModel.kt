/*
 * Row for one saved subscription with its title, search text, location names, new-listing count
 * and optional SubscriptionParams, shown with the subscription view type.
 */
package com.renvotix.dom.favourites.subscriptions.model

import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.dom.subscribe.SubscriptionParams

class SubscriptionModel constructor(
    val id: String,
    val title: String?,
    val searchStr: String?,
    private val userId: Int,
    val newRealtiesCount: Int,
    val params: SubscriptionParams?,
    val cityName: String?,
    val stateName: String?,
    val advertTypeName: String?
) : BaseSubscriptionModel {

    /**
     * The string id goes through toIntOrDefault with 3 as the default argument.
     */
    override val itemId: Int
        get() = id.toIntOrDefault(3)

    override val itemViewType: Int
        get() = BaseSubscriptionModel.SUBSCRIPTION_VIEW_TYPE
}
