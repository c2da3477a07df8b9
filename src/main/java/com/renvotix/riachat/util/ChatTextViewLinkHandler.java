/*
 * Intercepts link taps in a TextView. Touches other than a finger lift go to LinkMovementMethod; a
 * lift is mapped to a character offset, and the first URLSpan there gives its address to the
 * subclass.
 */
package com.renvotix.riachat.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Hands a tapped link's address to onLinkClick instead of opening it.
 */
public abstract class ChatTextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Touch coordinates move into layout space by removing padding and adding scroll: x 50
        // with left padding 16 and no scroll becomes 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length != 0) {
            onLinkClick(links[0].getURL());
        }
        return true;
    }

    public abstract void onLinkClick(String url);
}
