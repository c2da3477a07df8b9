/*
 * Turns a tap on a link in a TextView into a call to the subclass's onLinkClick, passing the
 * tapped URL.
 */
package com.renvotix.riaauth.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Hands a tapped link of a TextView to onLinkClick instead of opening it.
 */
public abstract class RiaAuthTextViewLinkHandler extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the finger-up event decides a click; all other touch events keep
        // LinkMovementMethod's default handling.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        // Touch coordinates are moved into text space by removing padding and adding scroll, so
        // the offset lookup finds the character actually under the finger.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length == 0) {
            return false;
        }
        // Only the first link at that character is reported, and returning true consumes the tap.
        onLinkClick(links[0].getURL());
        return true;
    }

    public abstract void onLinkClick(String url);
}
