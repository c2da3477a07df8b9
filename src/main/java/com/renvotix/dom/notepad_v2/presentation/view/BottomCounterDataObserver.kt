/*
 * Refreshes the fragment's bottom counter once, on the first insertion or removal the notepad
 * adapter reports, and then stops listening.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import androidx.recyclerview.widget.RecyclerView

// One-shot observer: unregisters itself after the first change and updates the counter
internal class BottomCounterDataObserver(
    private val fragment: NotepadFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // Because it unregisters before updating, later inserts or removals need a newly
        // registered observer to refresh the counter again.
        fragment.notepadAdapter.unregisterAdapterDataObserver(this)
        fragment.setupBottomCounter()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        fragment.notepadAdapter.unregisterAdapterDataObserver(this)
        fragment.setupBottomCounter()
    }
}
