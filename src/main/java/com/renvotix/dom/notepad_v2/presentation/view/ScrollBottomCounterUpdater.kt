/*
 * Builds a suspend block that only sets up the fragment's bottom counter again, without
 * registering any observer.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import kotlinx.coroutines.CoroutineScope

typealias ScrollBottomCounterUpdater = suspend CoroutineScope.() -> Unit

internal fun ScrollBottomCounterUpdater(
    fragment: NotepadFragment
): ScrollBottomCounterUpdater = {
    fragment.setupBottomCounter()
}
