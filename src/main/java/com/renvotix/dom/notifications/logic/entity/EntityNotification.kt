/*
 * Immutable notification model; description, date and links may be null, iconRes defaults to 0 and
 * resetDismissState to false.
 */
package com.renvotix.dom.notifications.logic.entity

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import com.renvotix.dom.notifications.data.entity.DescriptionLink

@Immutable
data class EntityNotification(
    val id: String,
    val isRead: Boolean,
    val title: String,
    val description: String?,
    val date: Long?,
    @DrawableRes val iconRes: Int = 0,
    val descriptionLinks: List<DescriptionLink>?,
    val resetDismissState: Boolean = false,
)
