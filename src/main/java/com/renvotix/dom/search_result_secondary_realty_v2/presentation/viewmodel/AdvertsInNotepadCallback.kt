/*
 * Adapts the notepad check callback to a plain Kotlin function, passing the returned id list on
 * unchanged, null included.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel

import com.renvotix.common.util.NotepadApiHelper

internal class AdvertsInNotepadCallback(private val callback: (MutableList<Int>?) -> Unit) : NotepadApiHelper.CheckAdvertsInNotepadCallback {
    override fun inNotepad(realtyIds: List<Int>?) {
        callback.invoke(realtyIds as MutableList<Int>?)
    }
}
