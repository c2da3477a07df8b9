/*
 * Wraps the fragment's myAdvertEdit call as a no-argument function for use as a handler.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

internal class EditAdvertAction(
    private val fragment: FinalPageSecondaryRealtyFragment
) : () -> Unit {
    override fun invoke() = fragment.myAdvertEdit()
}
