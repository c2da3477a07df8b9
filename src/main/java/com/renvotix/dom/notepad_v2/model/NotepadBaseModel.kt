/*
 * Common type for notepad list items, whose itemViewType holds one of the constants below.
 */
package com.renvotix.dom.notepad_v2.model

interface NotepadBaseModel {

    val itemViewType: Int

    companion object {
        const val TYPE_UNKNOWN = -1
        const val TYPE_SECONDARY_REALTY = 1
        const val TYPE_NEWBUILDING = 2
        const val TYPE_NEWBUILD_PLAN = 3
    }

}
