package com.renvotix.dom.notifications.logic.entity

/**
 * A change made on the list screen, replayed over every page the pager emits.
 */
sealed class ViewEventState {
    data class Remove(val id: String) : ViewEventState()

    data class RemoveError(val id: String) : ViewEventState()

    data class MakeViewed(val id: String) : ViewEventState()

    object RemoveAll : ViewEventState()
}
