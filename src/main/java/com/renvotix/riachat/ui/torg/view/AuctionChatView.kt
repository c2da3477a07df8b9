/*
 * Declares the screen actions the auction presenter calls: open the currency picker, show the
 * price error, and close.
 */
package com.renvotix.riachat.ui.torg.view

import com.renvotix.riachat.core.ChatBaseView

interface AuctionChatView: ChatBaseView{

    fun showCurrencyDialog()
    fun showPriceRateError()
    fun finish()
}
