/*
 * Displays a fixed list of sort options as radio-button rows, checking the row whose value matches
 * the selection given at construction. Tapping a row checks its button and passes that option to
 * the caller's callback.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.resources.databinding.ItemRealtyTypeBinding

class SortAdapter(private val selectedValue: String,
                  private val list: List<SearchFormItemSort>,
                  private val itemClickListener: (SearchFormItemSort) -> Unit
): RecyclerView.Adapter<SortAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding: ItemRealtyTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchFormItemSort) {
            binding.title.text = item.name
            // Checked only when the option's value equals selectedValue, so with selectedValue
            // "price" only rows valued "price" start checked, and none do if nothing matches.
            binding.radioButton.isChecked = item.value == selectedValue

            itemView.setOnClickListener {
                // Checks this row's button at once, before notifying the listener; other rows are
                // not changed here.
                binding.radioButton.isChecked = true
                itemClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemRealtyTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
