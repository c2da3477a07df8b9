/*
 * Shows a horizontal row of text chips, either dates or times, and tracks one selected index. When
 * a chip is bound, it turns dark with white text if its position equals currentTab, and light
 * otherwise. Clicking an unselected chip moves the selection, rebinds the old and new chips, then
 * passes the position to clickListener. updateList swaps the data and resets the selection to the
 * first item.
 */
package com.renvotix.common.presentation.newbuildFinalPage.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.R
import com.renvotix.resources.databinding.ItemSectionBinding

class VisitTimeAdapter(private var listTime: List<String>, val clickListener: (Int) -> Unit) :
    RecyclerView.Adapter<VisitTimeAdapter.ViewHolder>() {

    /**
     * Index of the selected chip. Every ViewHolder shares it, and it is reset to 0 whenever the
     * list is replaced.
     */
    private var currentTab: Int = 0

    fun updateList(_listTime: List<String>) {
        listTime = _listTime
        currentTab = 0
        // A full refresh is needed because both the items and the selected index may have changed.
        notifyDataSetChanged()
    }

    fun getListItemByPosition(position: Int) = listTime[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemSectionBinding =
            ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listTime[position], position)
    }

    override fun getItemCount(): Int {
        return listTime.size
    }

    inner class ViewHolder(private val binding: ItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(time: String, position: Int) = with(binding) {
            sectionText.text = time

            ViewCompat.setBackgroundTintList(
                sectionText,
                ContextCompat.getColorStateList(
                    root.context,
                    if (currentTab == position) R.color.color_dark_design_v2 else R.color.color_background_light_blue
                )
            )

            sectionText.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (currentTab == position) R.color.white else R.color.color_dark_design_v2
                )
            )

            // position is captured when the chip is bound. Tapping the chip that is already
            // selected does nothing and does not call clickListener.
            root.setOnClickListener {
                if (position != currentTab) {
                    updateIndexes(position)
                    clickListener(position)
                }
            }
        }

        private fun updateIndexes(position: Int) {
            val previous = currentTab
            currentTab = position
            // Both positions are notified so the old chip rebinds with light colours and the new
            // one with dark colours.
            notifyItemChanged(previous)
            notifyItemChanged(currentTab)
        }
    }
}
