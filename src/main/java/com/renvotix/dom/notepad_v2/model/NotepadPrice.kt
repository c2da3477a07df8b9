/*
 * Groups three price forms of a favourite: a per-currency map, display text and named currency
 * fields, any of which may be null.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.annotations.SerializedName

data class NotepadPrice(
    @SerializedName("priceArr") val priceArr: NotepadPriceArr?,
    @SerializedName("priceArrText") val priceArrText: NotepadPriceArrText?,
    @SerializedName("priceObj") val priceObj: NotepadPriceObj?
)
