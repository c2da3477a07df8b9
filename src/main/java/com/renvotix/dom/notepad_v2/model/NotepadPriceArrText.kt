/*
 * Holds price texts for display; because showPriceItem is nullable, callers must handle null
 * separately from false.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.annotations.SerializedName

data class NotepadPriceArrText(
    @SerializedName("item") val item: String?,
    @SerializedName("showPriceItem") val showPriceItem: Boolean?,
    @SerializedName("total") val total: String?
)
