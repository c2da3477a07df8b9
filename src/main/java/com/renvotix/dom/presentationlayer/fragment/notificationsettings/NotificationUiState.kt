/*
 * Immutable snapshot of the notification settings screen: the sign-in flag and the three switch
 * positions.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings

data class NotificationUiState(
    val logged: Boolean = false,
    val subscribesChecked: Boolean = false,
    val chatMessagesChecked: Boolean = false,
    val chatButtonChecked: Boolean = false
)
