/*
 * Copies the fragment's realtyId, as its decimal string, to the clipboard through the fragment's
 * context. requireContext throws if the fragment is detached when this runs.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.common.util.copyToClipboard

internal class CopyRealtyIdAction(
    private val fragment: FinalPageSecondaryRealtyFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().copyToClipboard(fragment.realtyId.toString())
    }
}
