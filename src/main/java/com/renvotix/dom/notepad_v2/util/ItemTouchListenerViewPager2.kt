package com.renvotix.dom.notepad_v2.util

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps a horizontal swipe inside a nested horizontal list (photo pager, recommendations) instead
 * of letting the outer list or pager take it. Consumes no events itself.
 */
object ItemTouchListenerViewPager2 : RecyclerView.OnItemTouchListener {
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_MOVE ->
                rv.parent?.requestDisallowInterceptTouchEvent(abs(e.x - startX) > abs(e.y - startY))
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
