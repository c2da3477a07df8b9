package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a touch that starts on the horizontal recommendations from being taken by the page's
 * vertical scroll view.
 */
internal class RecommendationTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) rv.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
