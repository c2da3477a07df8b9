package com.renvotix.dom.main_page.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceSize between items (not before the first row of spanCount items), along the list's
 * orientation.
 */
class MarginItemDecoration(
    private val spaceSize: Int,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < spanCount) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.left = spaceSize else outRect.top = spaceSize
    }
}
