/*
 * Runnable that lays out a new-building card's prices once the UAH price's line count is known.
 * When the UAH text wraps, it hides that view, appends the divider to the USD text and shows the
 * UAH price in a separate duplicate view instead.
 */
package com.renvotix.common.adapters.v2

import android.view.View
import com.renvotix.common.R
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.util.hide
import com.renvotix.common.util.show

class NewbuildPriceRunnable(private val view: View,
                            private val holder: CommonRealtyAdapter.NewbuildViewHolder,
                            private val model: NewbuildingSearchResultModel,
                            private val priceUahString: String) : Runnable {

    override fun run() {
        // When the UAH price wraps, show it on its own line instead
        if (holder.binding.priceUah.lineCount > 1) {
            holder.binding.priceUah.hide()
            if (holder.binding.priceUsd.text.isNotEmpty()) {
                val divider = holder.binding.root.context.getString(R.string.default_divider)
                // The USD text is rebuilt from model.priceUSD rather than appended to, so running
                // this again does not stack dividers; a null price is formatted as an empty
                // string.
                holder.binding.priceUsd.text = (holder.formatUsdPrice(holder.binding.root.context, model.priceUSD ?: "") + divider)
            }
            holder.binding.priceUahDublicate.text = priceUahString
            holder.binding.priceUahDublicate.show()
        } else {
            // Both branches set the visibility of both UAH views, so a reused holder never shows
            // the two together.
            holder.binding.priceUah.show()
            holder.binding.priceUahDublicate.hide()
        }
    }
}
