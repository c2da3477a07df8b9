/*
 * Screen contract for the exchanges chat: closing the screen and opening the offers, conditions,
 * error and currency dialogs.
 */
package com.renvotix.riachat.ui.exchanges.view

import androidx.annotation.StringRes

import com.renvotix.riachat.core.ChatBaseView

interface ExchangesChatView : ChatBaseView {
    fun finish()
    // show
    fun showExchangesOffersDialog()
    fun showExchangesConditionsDialog()
    fun showExchangesErrorDialog(@StringRes titleResId: Int)
    fun showCurrencyDialog()
}
