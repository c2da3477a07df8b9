/*
 * Declares two callbacks, each taking a count to update either the notepad or the subscriptions
 * tab title.
 */
package com.renvotix.dom.notepad_v2.presentation.interfaces

interface FavoriteTabTitleMediator {
    fun updateNotepadTabTitle(count: Int)
    fun updateSubscriptionsTabTitle(count: Int)
}
