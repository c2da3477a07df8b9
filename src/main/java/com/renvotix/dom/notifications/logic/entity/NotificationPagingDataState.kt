/*
 * Type/archive query key; forceRefresh is mutable yet still counts in equals and hashCode.
 */
package com.renvotix.dom.notifications.logic.entity

data class NotificationPagingDataState(
    val type: Int,
    val archive: Int,
    var forceRefresh: Boolean,
)
