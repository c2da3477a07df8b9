package com.renvotix.dom.resources.customViewElements

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * ListView that exposes its vertical scroll offset, so callers can tell scroll direction.
 */
class ScrollDetectingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {

    fun getVerticalScrollOffset(): Int = computeVerticalScrollOffset()
}
