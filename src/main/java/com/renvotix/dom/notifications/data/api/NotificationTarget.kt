/*
 * Holds three fixed lists of notification target strings for callers to test a target against; the
 * second list contains the literal text "null".
 */
package com.renvotix.dom.notifications.data.api

object NotificationTarget {
    val manageAdvert = listOf(
        "republication_advert",
        "promote_advert",
    )

    val webViewTarget = listOf(
        "view_in_search",
        "choose_package",
        "null",
    )

    val actionTarget = listOf(
        "view_advert",
        "add_advert",
        "open_my_active_adverts",
        "open_my_archived_adverts",
        "view_in_notepad",
    )
}
