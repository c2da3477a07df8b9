/*
 * Image click callback for a secondary listing. While the holder is still bound, it hands a
 * SecondaryRealtyOpenAction for the same model and position to NetworkMonitor.isOnline together
 * with the holder's context.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.NetworkMonitor
import com.renvotix.common.dto.SecondaryRealtyModel

class SecondaryRealtyImageClick(
    private val holder: CommonRealtyAdapter.SecondaryRealtyViewHolder,
    private val adapter: CommonRealtyAdapter,
    private val model: SecondaryRealtyModel,
    private val position: Int
) : Function0<Unit> {

    override fun invoke() {
        // -1 is RecyclerView.NO_POSITION, so taps on a detached or removed holder do nothing.
        if (holder.adapterPosition != -1) {
            NetworkMonitor.isOnline(
                holder.binding.root.context,
                SecondaryRealtyOpenAction(
                    adapter,
                    model,
                    position)
            )
        }
    }
}
