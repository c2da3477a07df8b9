/*
 * Keeps the photo counter text in step with the pager's selected page. Only page selection changes
 * anything; the scroll callbacks are left empty.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import androidx.viewpager.widget.ViewPager

import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment

/**
 * Listener for change photo page
 */
class PhotoPagerChangeListener(
    private val fragment: FinalPageNewbuildFragment,
    private val photosArr: Array<String>
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // NO NEED THIS METHOD
    }

    /**
     * Pages are zero-based, so position + 1 gives the count a person reads. For example, on the
     * third of five photos the position is 2, and the string is formatted with 3 and 5.
     */
    override fun onPageSelected(position: Int) {
        fragment.binding.photoContainerBinding.imagesCounter.text = (fragment.getString(
            R.string.number_of_photos_v2,
            position + 1,
            photosArr.size
        ))
    }

    override fun onPageScrollStateChanged(state: Int) {
        // NO NEED THIS METHOD
    }
}
