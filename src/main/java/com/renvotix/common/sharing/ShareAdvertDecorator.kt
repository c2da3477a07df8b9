/*
 * Builds the subject and body texts for sharing a listing. The title is assembled once at
 * construction from the label, an optional city and optional USD and UAH prices, and subject
 * appends a fixed suffix to it on each read. The body is the listing link with tracking query
 * parameters whose campaign depends on viewItemType.
 */
package com.renvotix.common.sharing

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.renvotix.common.R
import com.renvotix.common.dataProviders.DeviceParams

@StabilityInferred(parameters = 0)
class ShareAdvertDecorator(
    context: Context,
    titleLabel: String?,
    cityName: String?,
    priceUsd: String?,
    priceUah: String?,
    advertLink : String,
    viewItemType: Int
) {
    /**
     * Example: label "Flat", no city, priceUsd "50000", no priceUah gives "Flat, " plus
     * priceOutput("50000", "$"). The ", " is added even when both prices are empty, and a null
     * label becomes "null" through concatenation.
     */
    private val advertTitle: String =
        titleLabel + (if (cityName.isNullOrEmpty()) {
            ""
        } else {
            " в " + context.getString(R.string.msg_common_city_simple) + " " + cityName
        }) + ", " + (if (priceUsd.isNullOrEmpty()) {
            ""
        } else {
            DeviceParams.priceOutput(priceUsd, "$")
        }) + (if(priceUah.isNullOrEmpty()) {
            ""
        } else {
            " / " + DeviceParams.priceOutput(priceUah, "грн.")
        })
    val subject : String
        get() = "$advertTitle на listings.example"
    private val shareMessageBody : String
    val messageBody : String
        get() = shareMessageBody

    init {
        // The share texts are resolved, but the message body is the campaign-tagged advert link
        context.getString(R.string.msg_common_share_advert_title)
        context.getString(R.string.msg_common_view_on)
        // viewItemType 6 or 7 selects "ads_newbuild"; every other value selects "ads_secondary".
        val campaign = if (viewItemType == 6 || viewItemType == 7) {
            "ads_newbuild"
        } else {
            "ads_secondary"
        }
        // Parameters are joined with a bare "?", so advertLink should carry no query string;
        // utm_campaign and r_campaign always get the same value.
        val taggedLink = StringBuilder().append(advertLink).append(
            "?utm_source=applink&utm_medium=share&utm_campaign=" + campaign +
                "&r_audience=smo&r_source=applink&r_medium=share&r_campaign=" + campaign
        ).toString()
        context.getString(R.string.msg_common_view_in_application)
        context.getString(R.string.msg_common_download_auto_app)
        shareMessageBody = taggedLink
    }
}
