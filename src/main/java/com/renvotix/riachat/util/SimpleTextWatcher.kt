/*
 * Lets a text watcher override only afterTextChanged, because the other two callbacks default to
 * doing nothing.
 */
package com.renvotix.riachat.util

import android.text.TextWatcher

interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
