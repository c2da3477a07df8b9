/*
 * Holds bindable text for the auction chat screen: the currency code, the title, and the USD and
 * UAH prices. The setters are private, so outside code can only read these values.
 */
package com.renvotix.riachat.ui.torg.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.renvotix.riachat.Currency
import com.renvotix.riachat.core.ViewModel

class AuctionChatViewModel : BaseObservable(), ViewModel {

    @get:Bindable
    var currency: String = Currency.USD.value
        private set

    @get:Bindable
    val title: String = ""

    @get:Bindable
    var priceUSD: String = ""
        private set

    @get:Bindable
    var priceUAH: String = ""
        private set
}
