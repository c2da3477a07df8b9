/*
 * Lists infrastructure categories, each with an icon chosen by its id and a nested set of nearby
 * places inflated into a container view. Sizing happens before binding: onCreateViewHolder
 * measures the rendered "N min" label for every nearby place in the whole list and keeps the
 * widest width in a shared field. Each bind then gives every duration label that width, so the
 * text columns line up across all categories.
 */
package com.renvotix.common.adapters.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.R
import com.renvotix.common.util.extension.getToPx
import com.renvotix.core_api.dto.InfrastructureItems
import com.renvotix.resources.databinding.ItemInfrastructureBinding
import com.renvotix.resources.databinding.ItemInfrastructureDetailBinding
import kotlin.math.roundToInt

class InfrastructureAdapter(
    private val list: List<InfrastructureItems>
) : RecyclerView.Adapter<InfrastructureAdapter.ViewHolder>() {

    /**
     * Only ever grows; it is recomputed over the full list whenever a holder is created, and bind
     * reads it.
     */
    private var maxWidthMinToWalkTextView = 0

    inner class ViewHolder(
        private val binding: ItemInfrastructureBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the inflated layout so that recycled holders can restore it after the
         * first row has overridden it.
         */
        private val defaultImageTopMargin =
            (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).topMargin

        fun bind(item: InfrastructureItems, pos: Int) = with(binding) {
            name.text = item.name
            // The icon is set only when the id is non-null; an unknown id maps to 0 rather than to
            // a drawable.
            item.id?.let { id ->
                binding.imageView.setImageResource(
                    when (item.id) {
                        "stores" -> R.drawable.ic_i24_shopping
                        "hospital" -> R.drawable.ic_i24_hospitals
                        "park" -> R.drawable.ic_i24_park_areas
                        "kindergarten" -> R.drawable.ic_i24_kindergarten
                        "education_institution" -> R.drawable.ic_i24_schools
                        "school" -> R.drawable.ic_i24_schools
                        "transportation" -> R.drawable.ic_i24_transport_interchange
                        "carpark" -> R.drawable.ic_i24_carpark
                        "groundParking",
                        "twolayerParking",
                        "undergroundParking" -> R.drawable.ic_i24_parking
                        else -> 0
                    }
                )
            }
            val param = (binding.imageView.layoutParams as ConstraintLayout.LayoutParams)
            // Only the first row gets the extra top margin, and every other row restores the
            // layout's original value.
            param.topMargin = if (pos == 0) getToPx(16) else defaultImageTopMargin
            // Cleared first because holders are recycled; otherwise rows from a previously bound
            // category would remain.
            binding.containerForItems.removeAllViews()
            item.nearestItems?.let {
                if (it.isNotEmpty()) {
                    item.nearestItems?.forEach {
                        val itemInfrastructureDetailBinding =
                            ItemInfrastructureDetailBinding.inflate(
                                LayoutInflater.from(binding.root.context)
                            )
                        // The duration is divided by 60 and rounded, and 0 is lifted to 1: a value
                        // of 20 gives 0.33, which rounds to 0 and becomes 1, while 150 gives 2.5,
                        // which rounds to 3.
                        val duration = (it.duration / 60f).roundToInt().let { d ->
                            if (d == 0) 1 else d
                        }

                        // The shared maximum is already set, because onCreateViewHolder runs
                        // before any bind of that holder.
                        itemInfrastructureDetailBinding.minWalkToGoal.width = maxWidthMinToWalkTextView
                        itemInfrastructureDetailBinding.minWalkToGoal.text = "$duration ${binding.root.resources.getString(
                            R.string.min)}"
                        itemInfrastructureDetailBinding.name.text = it.place?.name
                        // A mode of 1 shows the walking icon; any other value shows the bus icon.
                        itemInfrastructureDetailBinding.mode.setImageResource(if (it.mode == 1) R.drawable.ic_i16_walk_dark else R.drawable.ic_i16_bus_dark)
                        binding.containerForItems.addView(itemInfrastructureDetailBinding.root)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemInfrastructureBinding = ItemInfrastructureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Widest "N min" label across all items, so the columns line up
        list.forEach {
            it.nearestItems?.forEach {
                // The same round-and-at-least-1 rule as in bind, so the measured text matches the
                // displayed text.
                val minToWalk = "${(it.duration / 60f).roundToInt().coerceAtLeast(1)} ${
                    itemInfrastructureBinding.root.resources.getString(
                        R.string.min
                    )
                }"
                // A throwaway detail view is inflated for each nearby place, only to measure the
                // label with its real text style.
                val minWalkToGoal = ItemInfrastructureDetailBinding.inflate(
                    LayoutInflater.from(
                        itemInfrastructureBinding.root.context
                    )
                ).minWalkToGoal
                val widthOfLargestElement = getWidthOfLargestElement(parent.context, minToWalk, minWalkToGoal)
                if (widthOfLargestElement > maxWidthMinToWalkTextView) maxWidthMinToWalkTextView = widthOfLargestElement
            }
        }

        return ViewHolder(itemInfrastructureBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The view is measured with at most the screen width and an unbounded height, so the result is
     * the text's natural single-pass width, capped by the display.
     */
    private fun getWidthOfLargestElement(context: Context, text: CharSequence, textView: TextView): Int {
        textView.text = text
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Get the width from the TextView measurement
        return textView.measuredWidth
    }
}
