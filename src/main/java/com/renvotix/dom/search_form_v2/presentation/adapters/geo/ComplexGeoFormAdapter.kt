/*
 * Shows a checklist of residential complexes with an "all complexes" entry on top and, past 35
 * complexes, a button that expands or collapses the rest. addComplex rebuilds the backing list,
 * the view holders flip checked flags on the shared item objects when tapped, and getSelectedItems
 * reads those flags back. Each tap also calls geoFormHandler.showButtonApply(). The "all" entry
 * and the single complexes clear each other: checking a complex unchecks "all", and toggling "all"
 * unchecks every complex, hidden or shown.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters.geo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.presentation.adapters.geo.ComplexGeoFormAdapter.BaseItem.Button
import com.renvotix.dom.search_form_v2.presentation.adapters.geo.ComplexGeoFormAdapter.BaseItem.Item
import com.renvotix.dom.search_form_v2.presentation.adapters.geo.ComplexGeoFormAdapter.BaseItem.ItemAll
import com.renvotix.dom.search_form_v2.presentation.interfaces.GeoFormHandler
import com.renvotix.resources.databinding.ItemButtonMoreGeoFormBinding
import com.renvotix.resources.databinding.ItemLocationGeoFormBinding

class ComplexGeoFormAdapter(
    val geoFormHandler: GeoFormHandler
) :
    RecyclerView.Adapter<ComplexGeoFormAdapter.BaseGeoViewHolder>() {
    /**
     * Backing list for every row; the view holders below change it and the items in it directly.
     */
    private val list = mutableListOf<BaseItem>()
    /**
     * Each subtype maps to one view type in getItemViewType, and the sealed hierarchy makes that
     * when exhaustive.
     */
    sealed class BaseItem {
        data class Item(
            var checked: Boolean, val residentialComplex: ResidentialComplex
        ) : BaseItem()

        data class ItemAll(
            var checked: Boolean
        ) : BaseItem()

        // subList holds the same Item objects that get inserted on expand, so their checked flags
        // carry over between the hidden and the shown state.
        data class Button(
            var isExpanded: Boolean,
            val subList: List<Item>
        ) : BaseItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGeoViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Unknown view types fall back to the plain complex row.
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = ItemLocationGeoFormBinding.inflate(
                    inflater, parent, false
                )
                ItemGeoViewHolder(binding)
            }
            TYPE_BUTTON -> {
                val binding = ItemButtonMoreGeoFormBinding.inflate(
                    inflater, parent, false
                )
                ButtonMoreViewHolder(binding)
            }
            TYPE_ALL -> {
                val binding = ItemLocationGeoFormBinding.inflate(
                    inflater, parent, false
                )
                ItemAllGeoViewHolder(binding)
            }
            else -> {
                val binding = ItemLocationGeoFormBinding.inflate(
                    inflater, parent, false
                )
                ItemGeoViewHolder(binding)

            }
        }
    }

    abstract class BaseGeoViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: BaseItem, position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseGeoViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is BaseItem.Item -> {
                TYPE_ITEM
            }
            is BaseItem.Button -> {
                TYPE_BUTTON
            }
            is BaseItem.ItemAll -> {
                TYPE_ALL
            }
        }
    }

    /**
     * Example with 40 complexes: index 0 is the "all" row, indices 1 to 35 are complexes, and
     * index 36 is a button holding the last 5, giving 37 rows. No adapter notification is sent, so
     * the caller has to refresh the view.
     */
    fun addComplex(
        complexes: List<ResidentialComplex>,
        selectedComplexes: List<ResidentialComplex>
    ) {
        list.clear()
        // The "all" row starts checked when any selected complex has newbuildId 0.
        list.add(ItemAll(selectedComplexes.findLast { it.newbuildId == 0 } != null))
        for ((i, value) in complexes.withIndex()) {
            // Complexes past the first 35 are folded into a "show more" button
            if (i >= 35) {
                list.add(BaseItem.Button(false, complexes.subList(i, complexes.size)
                    .map {
                        Item(
                            selectedComplexes.contains(it),
                            it
                        )
                    }))
                return
            }
            list.add(
                Item(
                    selectedComplexes.contains(value),
                    value
                )
            )
        }

    }
    /**
     * Collects checked complexes from the visible rows and from the button's subList. After an
     * expand the same items sit in both, and the set keeps each one only once.
     */
    fun getSelectedItems(): List<ResidentialComplex>{
        val result: MutableSet<ResidentialComplex> = mutableSetOf()
        list.forEach {
            when(it){
                is Item -> { if(it.checked) result.add(it.residentialComplex)}
                is Button -> { it.subList.forEach { item ->
                    if(item.checked) result.add(item.residentialComplex)
                } }
                is ItemAll -> { if(it.checked) result.add(ResidentialComplex("", 0)) }
                else -> {}
            }
        }
        // The order follows the set's insertion order: the "all" entry first, then the rows in
        // list order.
        return result.toList()
    }

    inner class ItemGeoViewHolder(private val binding: ItemLocationGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(item: BaseItem, position: Int) {
            if (item is Item) {
                binding.checkbox.isChecked = item.checked
                binding.title.text = item.residentialComplex.name

                // The listener captures this item, so a tap toggles the item bound at that moment.
                binding.root.setOnClickListener {
                    item.checked = !item.checked
                    binding.checkbox.isChecked = item.checked
                    // Selecting a single complex clears the "all complexes" entry
                    (list.findLast { it is ItemAll } as ItemAll).checked = false
                    // Index 0 is refreshed because addComplex always places the "all" row first.
                    notifyItemChanged(0)
                    geoFormHandler.showButtonApply()
                }
            }

        }
    }

    inner class ItemAllGeoViewHolder(private val binding: ItemLocationGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(item: BaseItem, position: Int) {
            if (item is ItemAll) {
                binding.checkbox.isChecked = item.checked
                binding.title.text = binding.root.context.resources.getString(R.string.all_complex)

                // Toggling the "all" row unchecks every complex, including ones still folded
                // inside the button.
                binding.root.setOnClickListener {
                    item.checked = !item.checked
                    for(listItem in list){
                        when(listItem){
                            is Button -> {
                                listItem.subList.forEach {
                                    it.checked = false
                                }
                            }
                            is Item -> {
                                listItem.checked = false
                            }
                            else -> {}
                        }
                    }
                    geoFormHandler.showButtonApply()
                    // A full refresh is used because every complex row may have changed its
                    // checkbox state.
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class ButtonMoreViewHolder(private val binding: ItemButtonMoreGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(item: BaseItem, position: Int) {
            if (item is BaseItem.Button) {
                // The label shows the number of folded complexes, with the text depending on the
                // expanded state.
                binding.buttonShowMore.text = if (!item.isExpanded){
                    binding.root.context.resources.getString(R.string.show_more) + " ${item.subList.size}"
                } else binding.root.context.resources.getString(R.string.roll_up) + " ${item.subList.size}"
                binding.buttonShowMore.setOnClickListener {
                    if (item.isExpanded) {
                        // Removes the expanded items by equality, since they are the same objects
                        // the expand inserted.
                        list.removeAll(item.subList)
                        binding.buttonShowMore.text =
                            binding.root.context.resources.getString(R.string.show_more) + " ${item.subList.size}"
                        item.isExpanded = false
                        // With the button at index 36 and 5 hidden items, rows 36 to 40 are
                        // reported removed, and the button moves back to 36. MIN_SIZE_LIST + 1 is
                        // the index right after the "all" row and the first 35 complexes.
                        notifyItemRangeRemoved(MIN_SIZE_LIST + 1, item.subList.size)
                    } else {
                        // The position is the button's current index in the list, so the hidden complexes
                        // go in before the button and push it below them. If the insert throws,
                        // the expanded flag and the label stay unchanged.
                        val insertAt = list.indexOfFirst { it === item }
                        kotlin.runCatching { list.addAll(insertAt, item.subList) }
                            .onSuccess {
                                item.isExpanded = true
                                binding.buttonShowMore.text =
                                    binding.root.context.getString(R.string.roll_up) + " ${item.subList.size}"
                                // Example: the button at 36 with 5 items inserts rows 36 to 40 and
                                // moves the button to 41.
                                notifyItemRangeInserted(insertAt, item.subList.size)
                            }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Used only in the collapse math. addComplex writes the same threshold as the literal 35,
         * so the two have to stay equal.
         */
        private const val MIN_SIZE_LIST = 35
        private const val TYPE_ITEM = 1
        private const val TYPE_BUTTON = 2
        private const val TYPE_ALL = 3

    }
}
