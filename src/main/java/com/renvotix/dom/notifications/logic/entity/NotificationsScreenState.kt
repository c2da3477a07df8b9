/*
 * Notifications screen state: Loading, or Success whose tab list is private to it.
 */
package com.renvotix.dom.notifications.logic.entity

sealed class NotificationsScreenState {
    object Loading : NotificationsScreenState()

    class Success(private val tabs: List<EntityNotificationTab>) : NotificationsScreenState()
}
