/*
 * Holds one favourites page: untyped JSON realty objects plus a count.
 */
package com.renvotix.dom.notepad_v2.model

import com.google.gson.JsonObject

data class NotepadData(
    val realties: List<JsonObject>,
    val count: Int
)
