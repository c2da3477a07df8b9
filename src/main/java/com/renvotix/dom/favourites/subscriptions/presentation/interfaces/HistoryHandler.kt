/*
 * Callbacks the subscribe request uses to report success, the limit, a duplicate or an error.
 */
package com.renvotix.dom.favourites.subscriptions.presentation.interfaces

interface HistoryHandler {
    fun showSubscribeSuccessfulMessage()
    fun showMessageSubscribeMaxCount()
    fun showSubscribeExistMessage()
    fun showSubscribeErrorMessage()
}
