/*
 * One loaded page number with its notification list, which may be null.
 */
package com.renvotix.dom.notifications.logic.entity

data class EntityNotifications(
    val data: List<EntityNotification>?,
    val page: Int,
)
