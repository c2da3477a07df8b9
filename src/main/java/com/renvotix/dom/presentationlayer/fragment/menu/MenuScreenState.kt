/*
 * Holds what the menu screen shows: whether a user is logged in, their profile details and the
 * counters for chats, adverts, notifications, favourites and subscriptions.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

data class MenuScreenState(
    val logged: Boolean = false,
    val userPhotoUrl: String? = null,
    val name: String = "",
    val userInfo: String? = null,
    val userPhones: String = "",
    val unreadChatMessageCount: Int = 0,
    val myAdvertsCounter: Int = 0,
    val notificationsCounter: Int = 0,
    val favouritesCounter: Int = 0,
    val subscribeAdvertsCounter: Int = 0
)
