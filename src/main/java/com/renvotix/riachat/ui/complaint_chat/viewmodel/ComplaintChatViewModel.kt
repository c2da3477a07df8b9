/*
 * Keeps the advert fields shown on the complaint screen. mapAdvertData copies the title, image, id
 * and thousand-formatted prices from an advert response, then refreshes all bindings at once. The
 * two bindable getters append currency labels to the stored prices.
 */
package com.renvotix.riachat.ui.complaint_chat.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import com.renvotix.riachat.response.advert.AdvertInfoResponse
import com.renvotix.riachat.ui.chatbase.BaseChatViewModel
import com.renvotix.riachat.util.ChatNumberTextWatcherForThousand
import com.renvotix.riachat.util.ChatPhotoOutputFormatter

class ComplaintChatViewModel : BaseChatViewModel() {

    private var usdPrice = ""
    private var uahPrice = ""
    private var advertId = 0
    private var userAvatar = ""
    private var lastUserActions = ""

    /**
     * An empty price string keeps the previous value. Non-numeric price text makes toLong throw
     * NumberFormatException, which stops the mapping before notifyChange.
     */
    fun mapAdvertData(advertInfoResponse: AdvertInfoResponse) {
        if (!TextUtils.isEmpty(advertInfoResponse.advertData.priceUSD)) {
            usdPrice = ChatNumberTextWatcherForThousand.getDecimalFormattedString(advertInfoResponse.advertData.priceUSD.toLong())
        }

        if (!TextUtils.isEmpty(advertInfoResponse.advertData.priceUAH)) {
            uahPrice = ChatNumberTextWatcherForThousand.getDecimalFormattedString(advertInfoResponse.advertData.priceUAH.toLong())
        }

        title = advertInfoResponse.advertData.title
        advertImage = ChatPhotoOutputFormatter.changePhotoQuality(
            advertInfoResponse.advertData.mainPhoto,
            "b")
        advertId = advertInfoResponse.advertData.id

        // notifyChange refreshes every bound property, including the computed priceUsd and
        // priceUah, which have no notifications of their own.
        notifyChange()
    }

    @get:Bindable
    val priceUsd: String
        get() = "$usdPrice $" // todo: to resources

    @get:Bindable
    val priceUah: String
        get() = "$uahPrice грн" // todo: to resources
}
