/*
 * Calls the fragment's setupMapLocation each time the notepad adapter reports inserted or removed
 * items. Unlike the bottom counter observer, it stays registered.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import androidx.recyclerview.widget.RecyclerView

internal class MapLocationDataObserver(
    private val fragment: NotepadFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int
    ) {
        super.onItemRangeInserted(positionStart, itemCount)
        fragment.setupMapLocation()
    }

    override fun onItemRangeRemoved(
        positionStart: Int,
        itemCount: Int
    ) {
        super.onItemRangeRemoved(positionStart, itemCount)
        fragment.setupMapLocation()
    }
}
