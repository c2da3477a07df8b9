/*
 * Shows a row of plan tabs and tracks which one is selected. The adapter keeps the selected
 * position in currentTab, and each bind colors a tab dark with white text when its position
 * matches and light with dark text otherwise. A tap stores the new position, asks RecyclerView to
 * rebind both the old and the new row so their colors swap, and then passes the tapped tab to
 * clickListener.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.PlansTabs
import com.renvotix.resources.databinding.ItemSectionBinding

class SectionAdapter(
    private val listPlansTabs: List<PlansTabs>,
    val clickListener: (PlansTabs) -> Unit,
) : RecyclerView.Adapter<SectionAdapter.ViewHolder>() {

    /**
     * Position of the selected tab; it starts at 0, so the first tab is drawn as selected before
     * any tap.
     */
    private var currentTab = 0

    inner class ViewHolder(private val binding: ItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemTab: PlansTabs, position: Int) {
            with(binding) {
                sectionText.text = itemTab.name
                ViewCompat.setBackgroundTintList(
                    sectionText,
                    ContextCompat.getColorStateList(
                        root.context,
                        if (currentTab == position) R.color.color_dark_design_v2
                        else R.color.color_background_light_blue,
                    ),
                )
                sectionText.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        if (currentTab == position) R.color.white else R.color.color_dark_design_v2,
                    ),
                )
                root.setOnClickListener {
                    updateIndexes(position)
                    clickListener(itemTab)
                }
            }
        }

        /**
         * The old index is saved before it is overwritten so both rows get rebound; tapping the
         * already selected tab makes both calls rebind that same row.
         */
        private fun updateIndexes(position: Int) {
            val temp = currentTab
            currentTab = position
            notifyItemChanged(temp)
            notifyItemChanged(currentTab)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listPlansTabs[position], position)
    }

    override fun getItemCount(): Int {
        return listPlansTabs.size
    }
}
