/*
 * Supplies HeaderHelperRecyclerView instances through a function interface, and the internal
 * factory function returns one that creates a new helper on each call.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import com.renvotix.common.util.HeaderHelperRecyclerView

fun interface HeaderHelperRecyclerViewFactory : Function0<HeaderHelperRecyclerView> {
    override operator fun invoke(): HeaderHelperRecyclerView
}

internal fun HeaderHelperRecyclerViewFactory(): HeaderHelperRecyclerViewFactory =
    HeaderHelperRecyclerViewFactory { HeaderHelperRecyclerView() }
