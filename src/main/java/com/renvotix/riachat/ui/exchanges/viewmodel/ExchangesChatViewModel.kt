/*
 * Exposes bindable display state for the exchanges chat screen: a title, the selected currency
 * (USD by default), prices in USD and UAH, and two colors that start gray. Input visibility is
 * derived from a private flag rather than stored.
 */
package com.renvotix.riachat.ui.exchanges.viewmodel

import android.graphics.Color
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.renvotix.riachat.Currency
import com.renvotix.riachat.core.ViewModel

class ExchangesChatViewModel : BaseObservable(),
        ViewModel {

    @get: Bindable
    var title: String = ""
        private set

    @get: Bindable
    var currency: String = Currency.USD.getValue()
        private set

    @get: Bindable
    var priceUSD: String = ""
        private set

    @get: Bindable
    var priceUAH: String = ""
        private set

    @get: Bindable
    var priceAdjustConditionColor: Int = Color.parseColor("#9B9B9B")
        private set

    @get: Bindable
    /**
     * Computed on each read from priceVisibility: true gives VISIBLE, and false gives GONE, so the
     * input takes no layout space. The flag starts false, so the input starts hidden.
     */
    val priceInputVisibility: Int
        get() = if (priceVisibility) View.VISIBLE else View.GONE

    @get: Bindable
    var selectedOfferVariantColor: Int = Color.parseColor("#9B9B9B")
        private set

    private var priceVisibility = false
}
