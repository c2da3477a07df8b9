/*
 * Detail screen state: Loading, or Success holding the notification to display.
 */
package com.renvotix.dom.notifications.logic.entity

sealed class NotificationDetailScreenState {
    object Loading : NotificationDetailScreenState()

    class Success(val entity: EntityNotification) : NotificationDetailScreenState()
}
