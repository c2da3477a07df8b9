/*
 * Shows realty type options that can be collapsed or expanded. The list starts with shortItems
 * plus a trailing button row. Tapping the button swaps in every expandedItems entry followed by
 * its sub-options, removes the button and calls buttonClickListener. When expanded, top-level
 * entries are shown bold with a gap above them. Tapping an option checks its radio, marks the
 * option checked in the model and forwards it to itemClickListener.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.OptionsList
import com.renvotix.resources.databinding.ItemButtonRealtyTypeBinding
import com.renvotix.resources.databinding.ItemRealtyTypeBinding

class RealtyTypeAdapter(
    private val shortItems: List<OptionsList>,
    val expandedItems: List<OptionsList>,
    val itemClickListener: (OptionsList) -> Unit,
    val buttonClickListener: () -> Unit
) :
    RecyclerView.Adapter<RealtyTypeAdapter.BaseViewHolder>() {

    /**
     * These are the rows currently shown; while collapsed, the button occupies the position just
     * past the last item.
     */
    private val items: MutableList<OptionsList> = mutableListOf()
    /**
     * Only expandList sets this flag and nothing here clears it, so the button row does not
     * return.
     */
    private var isExpanded = false

    abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: OptionsList?, position: Int)
    }

    inner class ButtonViewHolder(private val binding: ItemButtonRealtyTypeBinding) :
        BaseViewHolder(binding) {

        override fun bind(item: OptionsList?, position: Int) {
            binding.root.setOnClickListener {
                // The list is expanded before the callback runs, so the listener already sees the
                // expanded state.
                expandList()
                buttonClickListener.invoke()
            }
        }
    }

    inner class ItemViewHolder(private val binding: ItemRealtyTypeBinding) :
        BaseViewHolder(binding) {

        override fun bind(item: OptionsList?, position: Int) {
            item?.let {
                if (isExpanded) {
                    // Uses OptionsList equality. Top-level entries get bold text and a sizeX36 top
                    // margin except at position 0. Sub-options are reset to normal text and a zero
                    // margin because holders are recycled.
                    if (expandedItems.contains(item)) {
                        binding.title.setTypeface(null, Typeface.BOLD)
                        setMarginsItemRecyclerView(
                            binding.root,
                            top = if (position != 0) binding.root.context.resources.getDimension(R.dimen.sizeX36) else 0f
                        )
                    } else {
                        binding.title.setTypeface(null, Typeface.NORMAL)
                        setMarginsItemRecyclerView(binding.root, top = 0f)
                    }
                }
                binding.title.text = item.getOptionName()
                binding.radioButton.isChecked = item.isOptionChecked()
                itemView.setOnClickListener {
                    // Other options are not unchecked here; their radios follow isOptionChecked
                    // when they are rebound.
                    binding.radioButton.isChecked = true
                    item.setOptionChecked(true)
                    itemClickListener.invoke(item)
                }
            }
        }
    }

    init {
        items.addAll(shortItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 0 is an option row; any other value inflates the button.
        return if (viewType == 0) {
            ItemViewHolder(
                ItemRealtyTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            ButtonViewHolder(
                ItemButtonRealtyTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        return when (holder) {
            is ItemViewHolder -> {
                holder.bind(items[position], position)
            }
            is ButtonViewHolder -> {
                holder.bind(null, position)
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        // While collapsed there is one extra slot for the button, e.g. 4 short items give 5 rows
        // with the button at position 4.
        return if (!isExpanded) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any position past the last item maps to the button type, which can only happen while
        // collapsed.
        return if (items.size > position) 0 else 1
    }

    private fun expandList() {
        // Flattens the groups in order: each expandedItems entry, then its getOptionItems; a null
        // sub-list adds nothing.
        val expanded: MutableList<OptionsList> = mutableListOf()
        expandedItems.forEach { mainItem ->
            expanded.add(mainItem)
            mainItem.getOptionItems()?.forEach { subItem -> expanded.add(subItem) }
        }
        items.clear()
        items.addAll(expanded)
        isExpanded = true
        // A full refresh is needed because the item count and the view types change together.
        notifyDataSetChanged()
    }

    private fun setMarginsItemRecyclerView(
        layout: ConstraintLayout,
        left: Float? = null,
        top: Float? = null,
        right: Float? = null,
        bottom: Float? = null
    ) {
        // Requires the row root to be a direct RecyclerView child carrying
        // RecyclerView.LayoutParams.
        val params = layout.layoutParams as RecyclerView.LayoutParams
        // A null argument keeps the existing Int margin; a Float dimension is truncated by toInt,
        // so 36.6 becomes 36.
        val leftMargin = left ?: params.leftMargin
        val topMargin = top ?: params.topMargin
        val rightMargin = right ?: params.rightMargin
        val bottomMargin = bottom ?: params.bottomMargin
        params.setMargins(
            leftMargin.toInt(),
            topMargin.toInt(),
            rightMargin.toInt(),
            bottomMargin.toInt()
        )
        // requestLayout applies the changed params on the next layout pass.
        layout.requestLayout()
    }
}
