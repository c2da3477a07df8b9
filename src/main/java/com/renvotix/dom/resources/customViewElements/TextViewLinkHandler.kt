package com.renvotix.dom.resources.customViewElements

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hands the address of a tapped link to onLinkClick instead of opening it.
 */
abstract class TextViewLinkHandler : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return true
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let { onLinkClick(it.url) }
        return true
    }

    abstract fun onLinkClick(url: String)
}
