/*
 * Shared no-op for places that need a () -> Unit action.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

object OpenWebActivityNoop : () -> Unit {
    override fun invoke() {
    }
}
