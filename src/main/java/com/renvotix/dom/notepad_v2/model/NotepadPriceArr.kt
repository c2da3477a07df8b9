/*
 * Maps prices stored under numeric currency keys in the JSON to named fields.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.annotations.SerializedName

data class NotepadPriceArr(
    @SerializedName("1") val USD: String?,
    @SerializedName("2") val EUR: String?,
    @SerializedName("3") val UAH: String?
)
