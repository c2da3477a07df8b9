/*
 * Page-change listener for a plan's image pager that dims the checked-offer and top-offer badges
 * while the last image is shown, and only when the adapter has photo swipe enabled.
 */
package com.renvotix.common.adapters.v2

import androidx.viewpager2.widget.ViewPager2
import com.renvotix.common.util.applyDim
import com.renvotix.common.util.clearDim

class NewbuildPlanPageChangeCallback(private val adapter: CommonRealtyAdapter,
                                     private val imageAdapter: NewbuildPlanImageAdapter,
                                     private val holder: CommonRealtyAdapter.NewbuildPlanViewHolder) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Dim the badges on the last page
        if (adapter.photoSwipeEnabled && position == imageAdapter.itemCount - 1) {
            holder.binding.plashkaCheckedOffer.applyDim()
            holder.binding.plashkaTopOffer.applyDim()
        } else {
            holder.binding.plashkaCheckedOffer.clearDim()
            holder.binding.plashkaTopOffer.clearDim()
        }
    }

}
