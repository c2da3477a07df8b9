/*
 * Detects the soft keyboard opening or closing over a layout by measuring the visible window frame
 * on every global layout pass, and calls the callback only when that state flips. The constructor
 * hooks the layout listener in at once, and an attach listener moves it to the current tree
 * observer on each attach and drops it on detach.
 */
package com.renvotix.dom.myadverts.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Reports when the soft keyboard opens or closes over the given layout. The keyboard counts as
 * open while the visible part of the window is more than a quarter shorter than the layout's root.
 */
public class SoftKeyboard {

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }

    private final ViewGroup layout;
    private final InputMethodManager imm;
    private SoftKeyboardChanged callback;
    private boolean isKeyboardShow;

    public SoftKeyboard(ViewGroup layout, InputMethodManager imm) {
        this.layout = layout;
        this.imm = imm;
        // Field initializers run before the constructor body, so layoutListener is already set
        // here even though it is declared further down.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ViewTreeObserver observer = v.getViewTreeObserver();
                // Removing before adding keeps the listener from being registered twice when the
                // view is attached again.
                observer.removeOnGlobalLayoutListener(layoutListener);
                observer.addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        this.callback = callback;
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            layout.getWindowVisibleDisplayFrame(visible);
            int rootHeight = layout.getRootView().getHeight();
            // E.g. root 2000 and visible 1400 gives 600 > 500, so shown; a zero root height always
            // counts as hidden.
            boolean shown = rootHeight > 0 && rootHeight - visible.height() > rootHeight / 4;
            if (shown == isKeyboardShow) return;
            // The state is saved even with no callback, so a callback set later hears only the
            // next change.
            isKeyboardShow = shown;
            if (callback == null) return;
            if (shown) {
                callback.onSoftKeyboardShow();
            } else {
                callback.onSoftKeyboardHide();
            }
        }
    };
}
