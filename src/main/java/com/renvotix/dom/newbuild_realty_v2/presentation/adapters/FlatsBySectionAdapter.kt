/*
 * Binds a list of flat groups into RecyclerView rows and reports taps on a group's name. Each
 * group has plan and flat counts, an area range and up to four price rows. The adapter keeps the
 * list and a release key as mutable state, and each bind reads them. updateList swaps both and
 * redraws every row. A tap passes the release key together with the group's own key to the
 * constructor's callback.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.PlansTabs
import com.renvotix.resources.databinding.ItemFlatsBySectionBinding
import java.text.DecimalFormat

/**
 * releaseKeyValue is not shown in any row; it is passed unchanged as the first argument of each
 * click callback.
 */
class FlatsBySectionAdapter(
    private var listFlats: List<PlansTabs.PlansCounts>,
    private var releaseKeyValue: String?,
    val clickListener: (String?, String?) -> Unit
) : RecyclerView.Adapter<FlatsBySectionAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: ItemFlatsBySectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatInvalid")
        fun bind(flatsBySection: PlansTabs.PlansCounts) {
            // The count both selects the plural form and fills its placeholder, so 5 yields the
            // resource's form for five with 5 in it; a null count clears the text.
            val count = flatsBySection.count
            if (count != null) {
                binding.countPlans.text =
                    binding.root.context.resources.getQuantityString(
                        R.plurals.newbuild_plans_plurals,
                        count.toInt(),
                        count.toInt()
                    )
            } else {
                binding.countPlans.text = ""
            }
            val flatsCount = flatsBySection.flatsCount
            // Unlike the plan count, a flat count of zero is treated like null and leaves the line
            // empty.
            if (flatsCount != null && flatsCount.toInt() != 0) {
                binding.countFlats.text =
                    binding.root.context.resources.getQuantityString(
                        R.plurals.developer_apartments,
                        flatsCount.toInt(),
                        flatsCount.toInt()
                    )
            } else {
                binding.countFlats.text = ""
            }
            // The area line is hidden only when both bounds are missing; if one bound is missing,
            // the other is shown alone.
            if (flatsBySection.areaMin == null && flatsBySection.areaMax == null) {
                binding.quadrature.visibility = View.GONE
            } else {
                binding.quadrature.visibility = View.VISIBLE
                val format = DecimalFormat()
                // Whole areas print without a separator, so bounds 40.0 and 65.5 give "40 - 65.5
                // м²" in a locale that uses a dot.
                format.isDecimalSeparatorAlwaysShown = false
                binding.quadrature.text = when {
                    flatsBySection.areaMax == null -> "${format.format(flatsBySection.areaMin)} м²"
                    flatsBySection.areaMin == null -> "${format.format(flatsBySection.areaMax)} м²"
                    // Equal bounds collapse to a single value instead of a range like "40 - 40
                    // м²".
                    flatsBySection.areaMin == flatsBySection.areaMax -> "${format.format(flatsBySection.areaMin)} м²"
                    else -> "${format.format(flatsBySection.areaMin)} - ${format.format(flatsBySection.areaMax)} м²"
                }
            }
            binding.roominess.text = flatsBySection.name.toString()
            // Each of the four price rows below is shown only when its formatted value is present,
            // and each is prefixed with the from_v2 string.
            if (flatsBySection.areaPriceFormated != null) {
                binding.uahFromPrice.visibility = View.VISIBLE
                binding.uahFromPrice.text = "${binding.root.context.getString(R.string.from_v2)} ${flatsBySection.areaPriceFormated} грн"
            } else {
                binding.uahFromPrice.visibility = View.GONE
            }
            if (flatsBySection.areaPriceSquareFormated != null) {
                binding.uahPerMetr.visibility = View.VISIBLE
                binding.uahPerMetr.text =
                    "${binding.root.context.getString(R.string.from_v2)} ${flatsBySection.areaPriceSquareFormated} грн за м²"
            } else {
                binding.uahPerMetr.visibility = View.GONE
            }
            if (flatsBySection.fullAreaPriceUsdFormated != null) {
                binding.usdFromPrice.visibility = View.VISIBLE
                binding.usdFromPrice.text =
                    "${binding.root.context.getString(R.string.from_v2)} ${flatsBySection.fullAreaPriceUsdFormated} $"
            } else {
                binding.usdFromPrice.visibility = View.GONE
            }
            if (flatsBySection.areaPriceUsdFormated != null) {
                binding.usdPerMetr.visibility = View.VISIBLE
                binding.usdPerMetr.text =
                    "${binding.root.context.getString(R.string.from_v2)} ${flatsBySection.areaPriceUsdFormated} $ за м²"
            } else {
                binding.usdPerMetr.visibility = View.GONE
            }

            binding.roominess.setOnClickListener {
                // releaseKeyValue is read from the adapter at tap time, so after updateList the
                // callback gets the new key.
                clickListener.invoke(releaseKeyValue, flatsBySection.key)
            }
        }
    }

    fun updateList(_listFlats: List<PlansTabs.PlansCounts>, releaseKeyValue: String?) {
        this.listFlats = _listFlats
        this.releaseKeyValue = releaseKeyValue
        // A full redraw is used because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemFlatsBySectionBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listFlats[position])
    }

    override fun getItemCount(): Int = listFlats.size
}
