package com.renvotix.common.util.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.MarginLayoutParamsCompat

/**
 * Set margins to a view layout params only if it a ViewGroup.MarginLayoutParams,
 * and request layout to a view
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Defaults re-read the current margins, so callers pass only the side that changes; views
        // without MarginLayoutParams are left untouched.
        it.setMargins(left, top, right, bottom)
        // Changing the params object in place doesn't trigger layout, so it is requested here.
        requestLayout()
    }
}

inline fun View.setBottomMargin(bottom: Int) {
    setMargins(bottom = bottom)
}

inline fun View.hideKeyboard() {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Set view to [View.GONE] if it's visibility is not already [View.GONE]
 */
inline fun View.gone() {
    // Returning early skips the setter when the view is already in the wanted state; visible and
    // invisible follow the same rule.
    if (visibility == View.GONE) return
    visibility = View.GONE
}

/**
 * Set view to [View.INVISIBLE] if it's visibility is not already [View.INVISIBLE]
 */
inline fun View.invisible() {
    if (visibility == View.INVISIBLE) return
    visibility = View.INVISIBLE
}

/**
 * Set view to [View.VISIBLE] if it's visibility is not already [View.VISIBLE]
 */
inline fun View.visible() {
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
}
