/*
 * A singleton function object whose invocation does nothing, usable as an empty handler.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

internal object NoOpAction1 : () -> Unit {
    override fun invoke() {}
}
