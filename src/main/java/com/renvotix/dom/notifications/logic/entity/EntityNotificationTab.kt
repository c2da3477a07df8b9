/*
 * Tab model: a string-resource name, an optional count, and the same type/archive pair that
 * NotificationPagingDataState carries.
 */
package com.renvotix.dom.notifications.logic.entity

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class EntityNotificationTab(
    @StringRes val name: Int,
    val count: Int?,
    val type: Int,
    val archive: Int,
)
