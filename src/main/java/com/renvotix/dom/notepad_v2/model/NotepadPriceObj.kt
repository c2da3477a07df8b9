/*
 * Holds per-currency prices as strings, read from the priceEUR, priceUAH and priceUSD keys, any of
 * which may be null.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.annotations.SerializedName

data class NotepadPriceObj(
    @SerializedName("priceEUR") val priceEUR: String? ,
    @SerializedName("priceUAH") val priceUAH: String?,
    @SerializedName("priceUSD") val priceUSD: String?
)
