/*
 * Presenter for the exchange-offer chat. When a view attaches with a positive chatId, it joins the
 * socket channel "chat:<id>" and parses offers, conditions, terms and the term id from
 * exchangesPayload. Clicks open view dialogs. Submitting validates the selection, adjust condition
 * and price, then checks the socket and channel. It then pushes a type-35 "new_message" on a
 * background thread, whose text is a JSON string built from the selected offer and the term at
 * index priceAdjustCondition. An "ok" reply finishes the view. chatId and exchangesPayload must be
 * set before the view attaches, because parsing happens only then.
 */
package com.renvotix.riachat.ui.exchanges.presenter

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.gson.reflect.TypeToken
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.extension.hideKeyboard
import com.renvotix.riachat.Currency
import com.renvotix.riachat.R
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import com.renvotix.riachat.ui.exchanges.view.ExchangesChatView
import com.renvotix.riachat.ui.exchanges.viewmodel.ExchangeOfferVariant
import com.renvotix.riachat.ui.exchanges.viewmodel.ExchangeTerm
import com.renvotix.riachat.ui.exchanges.viewmodel.ExchangesChatViewModel
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * Presenter for exchanges offers
 */
class ExchangesChatPresenter : BaseChatPresenter<ExchangesChatView, ExchangesChatViewModel>() {

    private var advertId: Int = 0
    private var advertType: Int = 0
    private var chatId: Int = 0
    private var currency: String = Currency.USD.value
    private var currencyId: Int = Currency.USD.key
    private var exchangesPayload: Map<String, Any>? = null
    private var offerVariantSelection: ExchangeOfferVariant? = null
    /**
     * A nonzero value, taken from the payload's term_id, keeps the conditions dialog closed.
     */
    private var termId = 0
    /**
     * -1 means no adjust condition has been chosen. Values 0 and 1 require a nonzero termPrice.
     * The value also serves as the index into exchangeTerms.
     */
    private var priceAdjustCondition = -1
    private var termPrice: Long = 0L
    private var message: String = ""

    private var exchangeOfferVariants = arrayListOf<ExchangeOfferVariant>()
    private var exchangeConditions = arrayListOf<String>()
    private var exchangeTerms = arrayListOf<ExchangeTerm>()

    init {
        viewModel = ExchangesChatViewModel()
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // With the default chatId of 0, the presenter neither joins a channel nor parses any data.
        if (chatId > 0) {
            initChat()
            getExchangesData()
        }
    }

    /**
     * On currency change(exchange, conditions) click
     */
    fun onCurrencyClick() {
        view.showCurrencyDialog()
    }

    /**
     * On exchange condition change click
     */
    fun onExchangeConditionsClick() {
        if (termId == 0) {
            view.showExchangesConditionsDialog()
        }
    }

    /**
     * On exchange / submit new exchange offer
     */
    fun onSubmitExchangeOfferClick(v: View) {
        v.hideKeyboard()
        submitExchangeOffer()
    }

    /**
     * Show the dialog with exchange offer variants.
     */
    fun openExchangeOfferVariants() {
        view.showExchangesOffersDialog()
    }

    /**
     * Initialize and join to chat node.
     */
    private fun initChat() {
        try {
            // The channel is joined only when it is not already joined. Any throwable leaves
            // chatChannel at its previous value.
            val channel = SocketClient.getChannel("chat:$chatId", prepareChatChannelPayload())

            if (!channel.isJoined) {
                channel.join()
            }

            chatChannel = channel

        } catch (t: Throwable) {
            // do nothing
        }
    }

    /**
     * Parse exchanges data
     */
    private fun getExchangesData() {
        // A null payload skips all parsing. For each key present, the value is turned into a JSON
        // tree and then deserialized into a typed list. An absent key keeps the previous,
        // initially empty, list.
        exchangesPayload?.run {
            if (containsKey("offers")) {
                exchangeOfferVariants = SocketClient.fromJson(
                    SocketClient.toJsonTree(this["offers"] ?: "").toString(),
                    object : TypeToken<List<ExchangeOfferVariant>>() {}.type
                ) as ArrayList<ExchangeOfferVariant>
            }

            if (containsKey("exchange_conditions")) {
                exchangeConditions = SocketClient.fromJson(
                    SocketClient.toJsonTree(this["exchange_conditions"] ?: "").toString(),
                    object : TypeToken<List<String>>() {}.type
                ) as ArrayList<String>
            }

            if (containsKey("exchange_terms")) {
                exchangeTerms = SocketClient.fromJson(
                    SocketClient.toJsonTree(this["exchange_terms"] ?: "").toString(),
                    object : TypeToken<List<ExchangeTerm>>() {}.type
                ) as ArrayList<ExchangeTerm>
            }

            if (containsKey("term_id")) {
                // The text form of the value is parsed, so "5" gives 5, while "abc" or a value
                // printed as "5.0" gives 0.
                termId = this["term_id"].toString().toIntOrNull() ?: 0
            }
        }
    }

    /**
     * Prepare channel request content
     */
    private fun prepareChatChannelPayload(): Map<String, Any> =
        hashMapOf(
            "adv_id" to advertId,
            "type" to advertType,
            "messages_limit" to 20,
            "mobile_os_name" to "1"
        )

    /**
     * Submit new exchange offer. If all conditions are met.
     */
    private fun submitExchangeOffer() {
        // Checks run in a fixed order: network, offer selection, adjust condition, price, then
        // socket connection. The first failure shows its message and stops the submit.
        if (!view.isNetworkAvailable()) {
            view.showMessage(R.string.chat_no_internet_alert)
            return
        }

        if (offerVariantSelection == null) {
            view.showExchangesErrorDialog(R.string.exchange_offer_not_yet_selected)
            return
        }

        if (priceAdjustCondition == -1) {
            view.showExchangesErrorDialog(R.string.exchange_adjust_condition_not_yet_provided)
            return
        }

        // Other conditions skip this check. For example, priceAdjustCondition 2 with termPrice 0
        // sends "0" as term_price.
        if (priceAdjustCondition == 0 || priceAdjustCondition == 1) {
            if (termPrice == 0L) {
                view.showExchangesErrorDialog(R.string.exchange_adjust_price_not_yet_provided)
                return
            }
        }

        // When disconnected, a rejoin is attempted and the method returns without sending, so the
        // user has to submit again.
        if (!SocketClient.socket.isConnected || !chatChannel.isJoined) {
            if (view.isNetworkAvailable()) {
                view.showMessage(R.string.chat_reconnection_in_progress)

                try {
                    chatChannel?.join()

                } catch (t: Throwable) {
                    // do nothing
                }
            }

            return
        }

        // The push runs off the main thread. A throwable is posted to the main looper so the error
        // dialog is shown on the UI thread.
        thread {
            try {
                chatChannel?.push(
                    "new_message",
                    hashMapOf(
                        "type_mes" to 35,
                        "text" to prepareExchangeObject()
                    )
                )?.receive("ok") {
                    view.finish()
                }

            } catch (t: Throwable) {
                Handler(Looper.getMainLooper()).post {
                    view.showExchangesErrorDialog(R.string.exchange_adjust_condition_not_yet_provided)
                }
            }
        }
    }

    /**
     * Prepare object, which will be send as a message. Contains user full exchange information
     */
    private fun prepareExchangeObject(): String {
        // priceUSD takes priority, falling back to priceUAH and then to an empty string.
        val priceUsd = offerVariantSelection?.priceUSD
            ?: offerVariantSelection?.priceUAH
            ?: ""

        return JSONObject().apply {
            // An index outside exchangeTerms throws here. The catch in the calling thread reports
            // it, so no message is pushed.
            put("term_id", exchangeTerms[priceAdjustCondition].key)
            put("term_currency", currency)
            put("term_price", termPrice.toString())
            put("term_title", exchangeTerms[priceAdjustCondition].value)
            put("comment", message)
            put("title", offerVariantSelection?.title)
            put("photo", offerVariantSelection?.photo)
            put("price", priceUsd)
            put("link", offerVariantSelection?.link)
            // The offer id passes through BigDecimal before becoming an Int. A missing offer gives
            // a null id.
            put("id", offerVariantSelection?.id?.toBigDecimal()?.toInt())

        }.toString()
    }
}
