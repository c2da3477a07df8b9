package com.renvotix.riachat.response.advert

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The advert a chat is about. Prices are whole numbers as text, empty when not set.
 */
@Parcelize
class AdvertData(
    @JvmField var id: Int = 0,
    @JvmField var title: String = "",
    @JvmField @SerializedName("main_photo") var mainPhoto: String = "",
    @JvmField @SerializedName("price_usd") var priceUSD: String = "",
    @JvmField @SerializedName("price_uah") var priceUAH: String = "",
    @JvmField @SerializedName("price_eur") var priceEUR: String = "",
    @JvmField var url: String = "",
    @JvmField @SerializedName("short_info") var shortInfo: String = "",
    @JvmField @SerializedName("is_deleted") var isDeleted: Boolean = false
) : Parcelable
