/*
 * Binds one flat of a plan, showing its floor label, its area, a price line and a reservation
 * button. The price line prefers the USD total together with the per-meter USD price, falls back
 * to the hryvnia total, and is hidden when neither applies. A flat whose accessibility is 2 shows
 * a reserved state with an icon and no click handler. Any other flat shows a reserve button,
 * visible only when isCommercial is true, whose tap passes the flat to clickListener.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.Flats
import com.renvotix.resources.databinding.FlatsThisPlanItemBinding
import java.text.DecimalFormat
import java.util.Locale

class ViewHolder(
    private val binding: FlatsThisPlanItemBinding,
    private val clickListener: (Flats) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(flat: Flats, isCommercial: Boolean) {
        // With no pattern given, DecimalFormat uses the default locale's grouping and at most
        // three fraction digits, so 1234.5 formats as 1,234.5 in an English locale.
        val df = DecimalFormat()
        df.isDecimalSeparatorAlwaysShown = false
        binding.floor.text =
            "${flat.floor}" + " ${binding.root.context.getString(R.string.floor)}"
        binding.square.text = binding.root.context.getString(
            R.string.area_per_meter,
            "${flat.areaMin}",
        ).replaceFirstChar {
            it.uppercase(
                Locale.ROOT,
            )
        }
        val divider = binding.root.context.getString(R.string.default_divider)

        // Both zero spellings of the formatted USD total are excluded, and the per-meter USD price
        // must also be nonzero before the USD line is used.
        if (flat.fullAreaPriceUsdFormat != "0.0" &&
            flat.fullAreaPriceUsdFormat != "0" &&
            flat.areaPriceUsd != 0.0f
        ) {
            binding.pricePerMetr.visibility = View.VISIBLE
            binding.pricePerMetr.text =
                "${flat.fullAreaPriceUsdFormat} \$$divider${df.format(flat.areaPriceUsd)} \$ за м\u00B2"
        } else if (flat.fullAreaPrice != 0.0f) {
            binding.pricePerMetr.visibility = View.VISIBLE
            binding.pricePerMetr.text = "${df.format(flat.fullAreaPrice)} грн"
        } else {
            binding.pricePerMetr.visibility = View.GONE
        }

        if (flat.accessibility == 2) {
            binding.reservation.isVisible = true
            // The listener is cleared because holders are reused and an earlier bind may have set
            // one on this button.
            binding.reservation.setOnClickListener(null)
            // The last two characters of the reserved string are removed before it is displayed.
            binding.reservationText.text = binding.root.context.getString(R.string.reserved)
                .dropLast(2)
            ViewCompat.setBackgroundTintList(
                binding.reservation,
                ContextCompat.getColorStateList(binding.root.context, R.color.form_background),
            )
            binding.reservationIcon.visibility = View.VISIBLE
        } else {
            binding.reservation.isVisible = isCommercial
            binding.reservationText.text = binding.root.context.getString(R.string.reserve)
            ViewCompat.setBackgroundTintList(
                binding.reservation,
                ContextCompat.getColorStateList(
                    binding.root.context,
                    R.color.color_brand_DOM_design_v2,
                ),
            )
            binding.reservation.setOnClickListener { clickListener(flat) }
            binding.reservationIcon.visibility = View.GONE
        }
    }
}
