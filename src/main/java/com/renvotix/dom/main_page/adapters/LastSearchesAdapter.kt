/*
 * Adapts a diffed list of search models into three kinds of rows chosen by each model's
 * itemViewType: 1 for a recent search, 2 for a popular search and any other value for an empty
 * placeholder. getItemViewType and onBindViewHolder read the same field, so each cast matches the
 * holder created for that type. Recent and popular rows share one layout but fill it differently,
 * and both send the tapped model to the click handler. The diff callback matches rows by itemId
 * and, for recent searches, redraws only when the search count changes.
 */
package com.renvotix.dom.main_page.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.dto.lastSearches.LastSearchBaseModel
import com.renvotix.common.dto.lastSearches.LastSearchModel
import com.renvotix.common.dto.lastSearches.PopularSearchModel
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.dom.main_page.interfaces.HeaderAdapterClickHandler
import com.renvotix.resources.databinding.ItemMainScreenLastSearchV2Binding
import com.renvotix.resources.databinding.SearchResultSecondaryEmptyItemBinding

class LastSearchesAdapter(private val clickHandler: HeaderAdapterClickHandler) :
    ListAdapter<LastSearchBaseModel, RecyclerView.ViewHolder>(DiffUtilCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                LastSearchViewHolder(
                    ItemMainScreenLastSearchV2Binding.inflate(
                        layoutInflater, parent, false
                    )
                )
            }
            2 -> {
                // Uses the same layout as recent searches; only the bind step differs.
                PopularSearchViewHolder(
                    ItemMainScreenLastSearchV2Binding.inflate(
                        layoutInflater, parent, false
                    )
                )
            }
            else -> {
                // Any unrecognised view type gets this placeholder, which is never bound.
                EmptyViewHolder(
                    SearchResultSecondaryEmptyItemBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Types other than 1 and 2 are skipped, so placeholder rows keep their inflated content.
        when (getItem(position).itemViewType) {
            1 -> (holder as LastSearchViewHolder).bind(getItem(position) as LastSearchModel)
            2 -> (holder as PopularSearchViewHolder).bind(getItem(position) as PopularSearchModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemViewType
    }

    inner class LastSearchViewHolder(private val binding: ItemMainScreenLastSearchV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: LastSearchModel) {
            with(binding) {
                // Badge text: a count of 150 shows "99+", 5 shows "5", and 0 hides the badge.
                if (model.searchCount > 0) {
                    counterContainer.show()
                    counter.text =
                        if (model.searchCount > 99) "99+" else model.searchCount.toString()
                } else {
                    counterContainer.hide()
                }
                searchTitle.text = model.operationRealtyTypeText
                // Strips every leading character outside [A-Za-z0-9_], so ", 2 rooms" becomes "2
                // rooms".
                searchDescription.text = model.historyText.replace(Regex("^\\W*"), "")
                root.setOnClickListener { clickHandler.onLastSearchItemClicked(model) }
            }
        }
    }

    inner class PopularSearchViewHolder(private val binding: ItemMainScreenLastSearchV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: PopularSearchModel) {
            with(binding) {
                searchTitle.text = model.operationRealtyType
                searchDescription.text = model.mainParamsText
                root.setOnClickListener { clickHandler.onLastSearchItemClicked(model) }
            }
        }
    }

    inner class EmptyViewHolder(private val binding: SearchResultSecondaryEmptyItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DiffUtilCallBack : DiffUtil.ItemCallback<LastSearchBaseModel>() {
        override fun areItemsTheSame(
            oldItem: LastSearchBaseModel, newItem: LastSearchBaseModel
        ): Boolean {
            // Items are matched by itemId, so a changed id counts as a removal plus an
            // insertion rather than an update.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: LastSearchBaseModel, newItem: LastSearchBaseModel
        ): Boolean {
            // Two recent-search items count as equal whenever their counts match, even if their
            // text differs; every other pair is compared with equals.
            return if (oldItem is LastSearchModel && newItem is LastSearchModel) oldItem.searchCount == newItem.searchCount
            else oldItem == newItem
        }
    }
}
