package com.renvotix.common.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Opens links as LinkMovementMethod does and tells the listener when one is tapped.
 */
class LinkClickHelper(private val listener: OnLinkClickedListener) : LinkMovementMethod() {

    interface OnLinkClickedListener {
        fun onLinkClicked()
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty()) {
                listener.onLinkClicked()
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
