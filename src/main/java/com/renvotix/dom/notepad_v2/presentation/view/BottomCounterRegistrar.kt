/*
 * Builds a suspend block that sets up the bottom counter right away and again after the adapter's
 * first insertion or removal.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import kotlinx.coroutines.CoroutineScope

typealias BottomCounterRegistrar = suspend CoroutineScope.() -> Unit

internal fun BottomCounterRegistrar(
    fragment: NotepadFragment
): BottomCounterRegistrar = {
    fragment.setupBottomCounter()
    fragment.notepadAdapter.registerAdapterDataObserver(
        BottomCounterDataObserver(fragment)
    )
}
