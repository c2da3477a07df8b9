/*
 * Lets a user send a price offer on an advert through a socket chat channel. When the view
 * attaches and chatId is positive, the presenter gets the channel "chat:<id>" and joins it.
 * Tapping the offer button hides the keyboard and checks the price against half the advert's price
 * in the chosen currency. It then pushes a "new_message" whose text is a JSON string of price,
 * currency and comment. The returnBargainin field picks the message type and whether the screen
 * closes before or after the server answers.
 */
package com.renvotix.riachat.ui.torg.presenter

import android.view.View

import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.extension.hideKeyboard
import com.renvotix.riachat.Currency
import com.renvotix.riachat.R
import com.renvotix.riachat.response.advert.AdvertData
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import com.renvotix.riachat.ui.torg.view.AuctionChatView
import com.renvotix.riachat.ui.torg.viewmodel.AuctionChatViewModel
import com.renvotix.riachat.util.toLongOrDefault

import kotlin.concurrent.thread

import org.json.JSONObject

class AuctionChatPresenter : BaseChatPresenter<AuctionChatView, AuctionChatViewModel>() {

    /**
     * A value of 0 or less makes onViewAttached skip channel setup.
     */
    private var chatId: Int = 0
    private var advertId: Int = 0
    private var advertType: Int = 0
    private var advertData: AdvertData? = null

    private var price: Long = 0
    private var currency: String = Currency.USD.value
    private var currencyId: Int = Currency.USD.key
    /**
     * Compared as a string: exactly "30.0" sends type 30 through submitBid, and any other value
     * sends type 41 through submitCid.
     */
    private var returnBargainin: String = "30.0"
    private var message: String = ""

    init {
        viewModel = AuctionChatViewModel()

    }

    override fun onViewAttached() {
        super.onViewAttached()

        if (chatId > 0) {
            initChat()
        }
    }

    fun onCurrencyClick() {
        view.showCurrencyDialog()
    }

    fun onOfferPriceClick(v: View) {
        v.hideKeyboard()
        if (checkPriceRate()) {
            if (returnBargainin == "30.0") {
                submitBid()
            } else {
                submitCid()
            }
        } else {
            view.showPriceRateError()
        }
    }

    private fun initChat() {
        // Any exception from getting or joining the channel is dropped, which leaves chatChannel
        // as it was.
        runCatching {
            var channel = SocketClient.getChannel("chat:$chatId", prepareChatChannelPayload())

            if (!channel.isJoined) {
                channel.join()
            }

            chatChannel = channel
        }
    }

    /**
     * The join payload carries the advert id and type, asks for at most 20 messages, and passes
     * the fixed OS marker "1".
     */
    private fun prepareChatChannelPayload() = hashMapOf<String, Any>(
        "adv_id" to advertId,
        "type" to advertType,
        "messages_limit" to 20,
        "mobile_os_name" to "1"
    )

    private fun submitBid() {
        if (!view.isNetworkAvailable()) {
            view.showMessage(R.string.chat_no_internet_alert)
            return
        }

        // The push happens only with a connected socket and a joined channel. Otherwise, if the
        // network is up, the user sees a reconnection notice and a rejoin is tried, and must tap
        // again to send.
        if (SocketClient.getSocket().isConnected && chatChannel.isJoined) {
            // The push runs on a new thread, and any exception inside it is dropped, so a failed
            // send leaves the screen open with no message.
            thread{
                runCatching {
                    chatChannel?.push("new_message", hashMapOf(
                        "type_mes" to 30,
                        "text" to prepareAuctionObject()
                    ))?.receive("ok") {
                        // The screen closes only after the server answers "ok" to this push.
                        view.finish()
                    }
                }
            }
        } else if (view.isNetworkAvailable()) {
            view.showMessage(R.string.chat_reconnection_in_progress)

            runCatching {
                chatChannel.join()
            }
        }
    }

    private fun submitCid() {
        if (!view.isNetworkAvailable()) {
            view.showMessage(R.string.chat_no_internet_alert)
            return
        }

        if (SocketClient.getSocket().isConnected && chatChannel.isJoined) {
            thread {
                runCatching {
                    chatChannel?.push("new_message", hashMapOf(
                        "type_mes" to 41,
                        "text" to prepareAuctionObject()
                    ))
                }
            }

            // Unlike submitBid, the screen closes right away, without waiting for the push thread
            // or any reply.
            view.finish()

        } else if (view.isNetworkAvailable()) {
            view.showMessage(R.string.chat_reconnection_in_progress)

            runCatching {
                chatChannel.join()
            }
        }
    }

    /**
     * Builds the message text as a JSON string, for example
     * {"price":500,"currency":…,"comment":""}.
     */
    private fun prepareAuctionObject(): String {
        val obj = JSONObject()
        obj.put("price", price)
        obj.put("currency", currency)
        obj.put("comment", message)

        return obj.toString()
    }

    /**
     * Rejects a price below half the advert's price in the selected currency, using integer
     * division. With an advert price of 1001 the floor is 500, so 499 fails and 500 passes. A
     * currencyId other than USD, EUR or UAH always fails.
     */
    private fun checkPriceRate(): Boolean {
        when (currencyId) {
            Currency.USD.key -> {
                if (price < advertData?.priceUSD.toLongOrDefault() / 2) {
                    return false
                }
            }

            Currency.EUR.key -> {
                if (price < advertData?.priceEUR.toLongOrDefault() / 2) {
                    return false
                }
            }

            Currency.UAH.key -> {
                if (price < advertData?.priceUAH.toLongOrDefault() / 2) {
                    return false
                }
            }

            else -> return false
        }

        return true
    }
}
