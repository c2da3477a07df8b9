/*
 * Single-method listener that asks a notepad screen to scroll back to its top.
 */
package com.renvotix.common.interfaces.notepad

interface NotepadListener {
    fun scrollToTop()
}
