/*
 * A RecyclerView ListAdapter shows one mixed list of section headers, search-history entries and
 * saved subscriptions, with the holder type taken from each model's itemViewType. New lists come
 * in through addSubscription, and removeSubscriptionItem shrinks the list after a deletion; both
 * submit a fresh list so DiffUtilCallBack can diff it. Each holder's bind ignores models of the
 * wrong type. Clicks go to clickHandler, and the delete and subscribe actions show a loading
 * indicator until the handler calls back. Header spacing depends on where the header sits in
 * currentList.
 */
package com.renvotix.dom.favourites.subscriptions.presentation.adapters

import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.toPx
import com.renvotix.dom.R
import com.renvotix.dom.favourites.subscriptions.model.BaseSubscriptionModel
import com.renvotix.dom.favourites.subscriptions.model.HeaderModel
import com.renvotix.dom.favourites.subscriptions.model.HistoryModel
import com.renvotix.dom.favourites.subscriptions.model.SubscriptionModel
import com.renvotix.dom.favourites.subscriptions.presentation.interfaces.SubscriptionsClickHandler
import com.renvotix.resources.databinding.SubscribeHeaderV2Binding
import com.renvotix.resources.databinding.SubscribeItemEmptyBinding
import com.renvotix.resources.databinding.SubscribeItemV2Binding

class SubscriptionsAdapter(private val clickHandler: SubscriptionsClickHandler) :
    ListAdapter<BaseSubscriptionModel, SubscriptionsAdapter.BaseSubscriptionViewHolder>(
        DiffUtilCallBack()
    ) {

    /**
     * ListAdapter skips the diff when it gets the same list instance again, so the items are
     * copied into a new list first.
     */
    fun addSubscription(subscriptions: List<BaseSubscriptionModel>) {
        val newList = mutableListOf<BaseSubscriptionModel>()
        newList.addAll(subscriptions)
        submitList(newList)
    }

    /**
     * Holds the binding's root view and the shared text helper used by the concrete holders.
     */
    abstract inner class BaseSubscriptionViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(item: BaseSubscriptionModel)

        /**
         * Splits text on splitSymbol, drops blank pieces, trims the rest and joins them with
         * divider. For example, " 2 rooms,, 50 m2 " with divider " · " and "," gives "2 rooms · 50
         * m2". Empty or all-blank text gives "".
         */
        fun setDividerForParameters(text: String, divider: String, splitSymbol: String): String {
            val resultParameters = SpannableStringBuilder()
            text.split(splitSymbol).forEach {
                if (it.isNotBlank()) {
                    resultParameters.append(
                        if (resultParameters.isNotEmpty()) {
                            "$divider${it.trim()}"
                        } else {
                            it.trim()
                        }
                    )
                }
            }
            return resultParameters.toString()
        }
    }

    inner class SubscribeViewHolder(val binding: SubscribeItemV2Binding) :
        BaseSubscriptionViewHolder(binding) {
        override fun bind(item: BaseSubscriptionModel) {
            if (item is SubscriptionModel) {
                // Subscription rows have no creation date, so the date view is hidden.
                binding.tvCreateAt.isVisible = false
                binding.tvTitle.text = item.advertTypeName
                // Strips the type name out of the title to leave only the parameters. With no
                // title the city name is used, and with neither the text is "".
                val parameter = (item.title?.replace(item.advertTypeName.toString(), "")
                    ?: item.cityName).orEmpty()
                binding.tvParameters.text = setDividerForParameters(
                    parameter,
                    binding.root.context.getString(R.string.default_divider),
                    ","
                )
                binding.subscribeIcon.setImageResource(R.drawable.ic_i24_heart_on_black)
                // Large counts are capped for display. 1500 becomes 999 shown as "999+", 150
                // becomes 99 shown as "99+", and 42 stays "42". The capped number also picks the
                // plural form.
                if (item.newRealtiesCount > 0) {
                    val newProposalCount =
                        if (item.newRealtiesCount >= 1000) 999 else if (item.newRealtiesCount >= 100)
                            99 else item.newRealtiesCount
                    val newProposalCountString =
                        if (newProposalCount == 99 || newProposalCount == 999) "$newProposalCount+" else newProposalCount.toString()
                    binding.showButton.text = binding.root.context.resources.getQuantityString(
                        R.plurals.new_proposal_count,
                        newProposalCount,
                        newProposalCountString
                    )
                    binding.showButton.backgroundTintList =
                        ContextCompat.getColorStateList(
                            binding.root.context,
                            R.color.map_marker_uninspected
                        )
                } else {
                    // Holders are recycled, so the tint set for a row with new items has to be
                    // cleared here. Otherwise another row's highlight would remain.
                    binding.showButton.backgroundTintList = null
                    binding.showButton.setText(R.string.show_all_proposal)
                }
                binding.showButton.setOnClickListener {
                    clickHandler.onSubscriptionItemClick(item)
                }
                binding.subscribeIcon.setOnClickListener {
                    // isInvisible keeps the icon's layout space while the spinner replaces it. The
                    // handler's callback restores the icon when the delete request finishes.
                    binding.subscribeIcon.isInvisible = true
                    binding.subscribeLoading.isVisible = true
                    clickHandler.onDeleteSubscriptionItemClick(item.id) {
                        binding.subscribeIcon.isVisible = true
                        binding.subscribeLoading.isVisible = false
                    }
                }
            }
        }
    }

    inner class HistoryViewHolder(val binding: SubscribeItemV2Binding) :
        BaseSubscriptionViewHolder(binding) {
        override fun bind(item: BaseSubscriptionModel) {
            if (item is HistoryModel) {
                // createdAt is formatted as day.month.year hours:minutes and placed into the
                // search_from string.
                binding.tvCreateAt.text = binding.root.context.resources.getString(
                    R.string.search_from,
                    DateFormat.format("dd.MM.yyyy HH:mm", item.createdAt)
                )
                binding.tvTitle.text = item.operationRealtyType
                binding.tvParameters.text = item.historyText
                binding.showButton.setOnClickListener {
                    clickHandler.onHistoryItemClick(item)
                }
                binding.subscribeIcon.setOnClickListener {
                    // With no lifecycle owner in the view tree the click does nothing. Otherwise
                    // the add-subscription action runs through
                    // AuthorizedUserManager.invokeOnAuthorized, and the handler's callback turns
                    // the spinner back into the icon.
                    binding.root.findViewTreeLifecycleOwner()?.lifecycle?.let { lifeCycle ->
                        AuthorizedUserManager.invokeOnAuthorized(
                            binding.root.context,
                            lifeCycle
                        ) {
                            binding.subscribeIcon.isInvisible = true
                            binding.subscribeLoading.isVisible = true
                            clickHandler.onAddedSubscriptionItemClick(item) {
                                binding.subscribeIcon.isVisible = true
                                binding.subscribeLoading.isVisible = false
                            }
                        }
                    }
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: SubscribeHeaderV2Binding) :
        BaseSubscriptionViewHolder(binding) {
        override fun bind(item: BaseSubscriptionModel) {
            if (item is HeaderModel) {
                // A history header shows a fixed title, while a subscriptions header shows its
                // count through a plural string.
                val header = when (item.type) {
                    HeaderModel.Type.HISTORY -> binding.root.context.getString(R.string.history_title)
                    HeaderModel.Type.SUBSCRIPTIONS -> binding.root.context.resources.getQuantityString(
                        R.plurals.subscribe_count,
                        item.count,
                        item.count
                    )
                }
                binding.headerTitle.text = header
                val marginStart: Int
                val topPadding: Int
                // The clear-history button appears only on a history header whose count is above
                // zero. That header also uses a 10.toPx offset that is subtracted from its
                // paddings.
                if (item.count > 0 && item.type == HeaderModel.Type.HISTORY) {
                    binding.clearHistory.show()
                    binding.clearHistory.setOnClickListener {
                        clickHandler.onHistoryClearClick()
                    }
                    marginStart = 10.toPx
                    // indexOf matches by equality, so the header counts as first only when it is
                    // the first equal element in the list.
                    topPadding = if (currentList.indexOf(item) == 0) {
                        24.toPx
                    } else {
                        16.toPx
                    }
                } else {
                    binding.clearHistory.hide()
                    marginStart = 0
                    topPadding = if (currentList.indexOf(item) == 0) {
                        24.toPx
                    } else {
                        16.toPx
                    }
                }
                // Top padding is 24.toPx for the first header and 16.toPx otherwise, and bottom
                // padding is 16.toPx; each is reduced by marginStart. For example, a non-empty
                // history header at index 0 gets 24.toPx − 10.toPx on top and 16.toPx − 10.toPx
                // below.
                binding.headerRoot.setPadding(
                    binding.headerRoot.paddingLeft,
                    topPadding - marginStart,
                    binding.headerRoot.paddingRight,
                    16.toPx - marginStart
                )
            }
        }
    }

    inner class EmptyViewHolder(private val binding: ViewBinding) :
        BaseSubscriptionViewHolder(binding) {
        /**
         * Used for view types the adapter does not recognise; it has nothing to bind.
         */
        override fun bind(item: BaseSubscriptionModel) {}
    }

    override fun getItemViewType(position: Int): Int {
        // The model itself decides its layout type, and onCreateViewHolder maps that value to a
        // holder.
        return getItem(position).itemViewType
    }

    // View types: 1 - header, 2 - history item, 3 - subscription item
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSubscriptionViewHolder {
        // Any other value falls through to the empty layout rather than throwing.
        return when (viewType) {
            1 -> HeaderViewHolder(
                SubscribeHeaderV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> HistoryViewHolder(
                SubscribeItemV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            3 -> SubscribeViewHolder(
                SubscribeItemV2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> EmptyViewHolder(
                SubscribeItemEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseSubscriptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Removes the first SubscriptionModel whose id matches and returns the subscriptions that
     * remain. If no item matches, the same items are resubmitted and the header count is left
     * alone.
     */
    fun removeSubscriptionItem(id: String): List<SubscriptionModel> {
        val deleteSubscriptionItem = currentList.find { it is SubscriptionModel && it.id == id }
        val newList = currentList.toMutableList()
        if (deleteSubscriptionItem != null) newList.remove(deleteSubscriptionItem)
        // toMutableList copies references, so this header is the same object as in currentList and
        // updateCount changes it in place.
        val header = newList.firstOrNull {
            it is HeaderModel &&
                    it.type == HeaderModel.Type.SUBSCRIPTIONS
        } as? HeaderModel
        if (deleteSubscriptionItem != null) header?.let {
            it.updateCount(it.count - 1)
            // The header object is both the old and the new item, so the diff would see equal
            // contents and skip it. This forces a rebind of position 0 instead.
            notifyItemChanged(0)
        }
        val resultList = mutableListOf<BaseSubscriptionModel>()
        resultList.addAll(newList)
        submitList(resultList)
        // Built from newList, so the result reflects the removal even before the asynchronous diff
        // is applied.
        return newList.filterIsInstance<SubscriptionModel>()
    }

    private class DiffUtilCallBack : DiffUtil.ItemCallback<BaseSubscriptionModel>() {
        override fun areItemsTheSame(
            oldItem: BaseSubscriptionModel,
            newItem: BaseSubscriptionModel
        ): Boolean {
            // Rows are matched by itemId, which lets DiffUtil animate moves and removals.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: BaseSubscriptionModel,
            newItem: BaseSubscriptionModel
        ): Boolean {
            // Contents are compared with equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }
}
