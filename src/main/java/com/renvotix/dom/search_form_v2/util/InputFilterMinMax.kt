/*
 * An InputFilter that tests the whole text an edit would produce, not just the typed characters.
 */
package com.renvotix.dom.search_form_v2.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects an edit whose resulting number (group spaces ignored) falls outside min..max.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // For example, dest "1 20" with "5" typed at the end gives "1205", which is then checked
        // against min..max.
        val result = (dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend))
            .replace(" ", "")
        if (result.isEmpty()) return null
        // A lone "-" or a number too long for Long fails toLongOrNull and is rejected.
        val value = result.toLongOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
