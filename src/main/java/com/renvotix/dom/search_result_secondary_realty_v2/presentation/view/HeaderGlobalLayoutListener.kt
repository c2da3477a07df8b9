/*
 * Sets the bottom sheet's peek height to the header's measured height once the header has been
 * laid out.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import android.view.ViewTreeObserver

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvotix.resources.databinding.SearchResultSecondaryRealtyBottomSheetHeaderBinding

class HeaderGlobalLayoutListener(
    private val binding: SearchResultSecondaryRealtyBottomSheetHeaderBinding,
    private val fragment: SearchResultSecondaryRealtyBottomSheetFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Passes with zero height are ignored, and the listener stays attached until a real height
        // arrives.
        if (binding.rootContainer.height <= 0) return
        binding.rootContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val behavior: BottomSheetBehavior<*>? = fragment.bottomSheetBehavior
        behavior?.peekHeight = binding.rootContainer.height
    }
}
