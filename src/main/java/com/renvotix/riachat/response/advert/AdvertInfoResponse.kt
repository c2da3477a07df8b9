package com.renvotix.riachat.response.advert

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Payload of the chat channel's set_adv_info event.
 */
@Parcelize
class AdvertInfoResponse(
    @JvmField @SerializedName("adv_info") var advertData: AdvertData = AdvertData(),
    @JvmField var status: Int = 0
) : Parcelable
