/*
 * Listens for star rating changes and launches RateActivity through the fragment's launcher. It
 * passes the chosen star count, a source tag and the newbuild's URL.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.Intent
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.RateActivity
import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack

class FeedbackStarListener(
    private val thisWith: FinalPageNewbuildFragment
) : StarRangeBarBlack.StarRangeBarChangeListener {
    override fun onStarRatingChange(value: Int) {
        thisWith.rateFinalPageLauncher.launch(Intent(thisWith.requireContext(), RateActivity::class.java).apply {
            putExtra("stars_count", value)
            putExtra("from", "from_newbuild")
            // A missing newbuild item or URL is sent as an empty string rather than left out.
            val url = thisWith.advertParams.newbuildItem?.newbuildUrl ?: ""
            putExtra("newbuild_url", url)
        })
    }
}
