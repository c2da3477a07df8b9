/*
 * Shows each Section as a labelled chip and keeps exactly one chip highlighted. The highlighted
 * index lives in currentTab, which every ViewHolder shares through the inner class. Binding reads
 * currentTab to pick the background tint and text colour. A click updates currentTab, asks the
 * adapter to rebind the old and new positions, and only then passes the Section to clickListener.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.Section
import com.renvotix.resources.databinding.ItemSectionBinding

class InstallmentSectionsAdapter(
    private val sectionsList: List<Section>,
    val clickListener: (value: Section) -> Unit,
) : RecyclerView.Adapter<InstallmentSectionsAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first item is highlighted before any click.
     */
    private var currentTab = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sectionsList[position], position)
    }

    override fun getItemCount(): Int = sectionsList.size

    inner class ViewHolder(private val binding: ItemSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(section: Section, position: Int) {
            // Capitalises the name and joins it to the number with a space only when both exist.
            // For example, "block" and "3" give "Block 3", "" and "3" give "3", and two empty
            // values give "".
            val sectionText =
                (if (section.sectionName.isNotEmpty()) {
                    section.sectionName.replaceFirstChar { it.uppercaseChar() }
                } else {
                    ""
                }) + (if (section.sectionNumber.isNotEmpty()) {
                    if (section.sectionName.isNotEmpty()) {
                        " ${section.sectionNumber}"
                    } else {
                        section.sectionNumber
                    }
                } else {
                    ""
                })
            binding.sectionText.text = sectionText

            val background = binding.sectionText.background
            // mutate() gives this view its own drawable state, so tinting one chip does not
            // recolour other chips that share the same background resource.
            val wrappedDrawable = DrawableCompat.wrap(background.mutate())
            DrawableCompat.setTint(
                wrappedDrawable, ContextCompat.getColor(
                    binding.root.context,
                    if (currentTab == position) R.color.color_dark_design_v2 else R.color.color_background_light_blue
                )
            )
            binding.sectionText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (currentTab == position) R.color.white else R.color.color_dark_design_v2
                )
            )
            binding.sectionText.background = wrappedDrawable

            // The position is captured when the item is bound, and that value is what
            // updateIndexes stores.
            binding.root.setOnClickListener {
                updateIndexes(position)
                clickListener(section)
            }

        }

        /**
         * Rebinds both positions so the old chip loses its highlight and the new one gains it.
         * Clicking the already selected chip notifies the same position twice.
         */
        private fun updateIndexes(position: Int) {
            val oldSelected = currentTab
            currentTab = position
            notifyItemChanged(oldSelected)
            notifyItemChanged(currentTab)
        }

    }
}
