/*
 * Page-change listener for a secondary listing's image pager. When photo swipe is enabled, it dims
 * the badges on the last image and sends the configured analytics event on each move past the
 * first image.
 */
package com.renvotix.common.adapters.v2

import androidx.viewpager2.widget.ViewPager2
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.applyDim
import com.renvotix.common.util.clearDim

class SecondaryRealtyPageChangeCallback(private val adapter: CommonRealtyAdapter,
                                        private val holder: CommonRealtyAdapter.SecondaryRealtyViewHolder) :
        ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Dim the badges on the last page
        if (adapter.photoSwipeEnabled && position == (holder.binding.viewPagerImage.adapter?.itemCount ?: 0) - 1) {
            holder.binding.plashkaCheckedOffer.applyDim()
            holder.binding.plashkaTopOffer.applyDim()
        } else {
            holder.binding.plashkaCheckedOffer.clearDim()
            holder.binding.plashkaTopOffer.clearDim()
        }
        // This fires on every selection of a page after the first, including repeat visits, and
        // only when an event key is set.
        if (adapter.photoSwipeEnabled && position > 0 && adapter.photoSwipeEventKey != null) {
            adapter.photoSwipeEventKey?.let { EventSender.sendAnalytic(it) }
        }
    }
}
