/*
 * After the first layout of the digital inspection values container, clips its height to the
 * bottom of its fifth child and shows a show-more button. Tapping the button restores wrap-content
 * height, hides the button and sends Event527 with CHECK_IN_HOLDER_MORE_INFO, but only when the
 * owner has a secondaryRealty. Any exception here is logged under the owner's TAG, for example
 * when fewer than five children make compat[4] fail.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import com.renvotix.common.events.Event527
import com.renvotix.common.util.logE
import com.renvotix.resources.databinding.DigitalInspectionContainerBinding

internal class DigitalInspectionLayoutListener(
    private val compat: LinearLayoutCompat,
    private val digitalInspectionBinding: DigitalInspectionContainerBinding,
    private val owner: FinalPageSecondaryRealtyFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so the clipping runs only once, even when the try block below fails.
        compat.viewTreeObserver.removeOnGlobalLayoutListener(this)
        try {
            // Collapse the container to end at the bottom of its fifth child
            val layoutParams = compat.layoutParams
            layoutParams.height = compat[4].bottom
            digitalInspectionBinding.showMore.visibility = View.VISIBLE
            digitalInspectionBinding.showMore.setOnClickListener {
                digitalInspectionBinding.digitalValuesContainer.layoutParams.height =
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                digitalInspectionBinding.showMore.visibility = View.GONE
                owner.secondaryRealty?.let {
                    owner.viewModel.sendEvent527(
                        it,
                        Event527.ActionBlock.CHECK_IN_HOLDER_MORE_INFO,
                        owner.formType
                    )
                }
            }
        } catch (e: Exception) {
            logE(owner.TAG, e.toString())
        }
    }
}
