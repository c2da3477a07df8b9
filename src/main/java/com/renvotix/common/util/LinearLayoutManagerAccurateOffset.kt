package com.renvotix.common.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the real vertical scroll offset, from the heights of the items laid out so far, instead
 * of the estimate LinearLayoutManager gives for items of different heights.
 */
class LinearLayoutManagerAccurateOffset(context: Context) : LinearLayoutManager(context) {

    private val childSizes = HashMap<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            childSizes[getPosition(child)] = getDecoratedMeasuredHeight(child)
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val firstChild = getChildAt(0) ?: return 0
        val firstPosition = getPosition(firstChild)
        var offset = paddingTop - getDecoratedTop(firstChild)
        for (position in 0 until firstPosition) {
            offset += childSizes[position] ?: 0
        }
        return offset
    }
}
