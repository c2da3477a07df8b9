/*
 * Photo entry of a favourite, where any field may be absent and isMain arrives as a number rather
 * than a boolean.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.annotations.SerializedName

data class NotepadPhoto(
    @SerializedName("file") val file: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("is_main") val isMain: Int?,
    @SerializedName("ordering") val ordering: Int?
)
