/*
 * Picks the analytics event name for a tab click; the archive flag wins over type, and type ids
 * other than 1, 2 or 3 yield null.
 */
package com.renvotix.dom.notifications.logic.helper

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object NotificationsFirebaseEvents {

    fun getTabClickEventName(type: Int, archive: Boolean): String? = when {
        archive -> "notifications_to_archive_clicked"
        type == 1 -> "to_informative"
        type == 2 -> "to_important"
        type == 3 -> "to_emergency"
        else -> null
    }
}
