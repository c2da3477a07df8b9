/*
 * Sets up the collapsible advert description after the description text is laid out. If the text
 * runs past six lines, a read-more toggle is shown that switches between six lines and unlimited
 * lines, flipping the owner fragment's readMoreDescriptionClicked flag. Otherwise the toggle is
 * hidden.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.view.ViewTreeObserver
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.resources.databinding.AdvertDescriptionBinding

internal class AdvertDescriptionLayoutListener(
    private val binding: AdvertDescriptionBinding,
    private val owner: FinalPageSecondaryRealtyFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (binding.descriptionTitle.lineCount > 0) {
            // The listener is detached only once lines have been measured. A pass with zero lines
            // keeps it registered for the next layout, and that pass still hides the toggle.
            binding.descriptionTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        if (binding.descriptionTitle.lineCount > 6) {
            binding.readMoreDescription.show()
            binding.readMoreDescription.setOnClickListener {
                if (owner.readMoreDescriptionClicked) {
                    owner.readMoreDescriptionClicked = false
                    binding.descriptionTitle.maxLines = 6
                    binding.readMoreDescription.text = owner.getText(R.string.full_description)
                    // Posted so the scroll runs after the collapsed text has been laid out again,
                    // so it lands on the container's new bottom.
                    owner.binding.scrollView.post {
                        owner.binding.scrollView.smoothScrollTo(
                            0,
                            owner.binding.advertDescriptionBinding.descriptionContainer.bottom
                        )
                    }
                } else {
                    owner.readMoreDescriptionClicked = true
                    binding.descriptionTitle.maxLines = Int.MAX_VALUE
                    binding.readMoreDescription.text = owner.getString(R.string.read_less)
                    owner.sendEvent527()
                }
            }
        } else {
            binding.readMoreDescription.hide()
        }
    }
}
