/*
 * Lets favorites screens turn notifications on and check whether they are already enabled.
 */
package com.renvotix.common.interfaces.notepad

interface FavoriteActivityMediator {
    fun enableNotification()
    fun isNotificationEnabled(): Boolean
}
