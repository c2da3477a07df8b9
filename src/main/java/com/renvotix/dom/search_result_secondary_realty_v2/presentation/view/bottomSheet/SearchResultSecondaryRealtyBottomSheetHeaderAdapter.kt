/*
 * Supplies a single header row for a bottom sheet list, showing the formatted advert count and
 * forwarding taps on the row to a callback. setData swaps the model and rebinds the whole adapter.
 * Each bind then passes the binding to the abstract onHeaderInflated, so a subclass can adjust the
 * header further.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.bottomSheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.dom.search_result_secondary_realty_v2.R
import com.renvotix.resources.databinding.SearchResultSecondaryRealtyBottomSheetHeaderBinding

abstract class SearchResultSecondaryRealtyBottomSheetHeaderAdapter(
    private val headerClickCallback: () -> Unit
) : RecyclerView.Adapter<SearchResultSecondaryRealtyBottomSheetHeaderAdapter.HeaderViewHolder>() {
    /**
     * Starts with a zero count, so the header text stays empty until setData is called.
     */
    private var headerModel: SearchResultSecondaryRealtyBottomSheetHeaderModel = SearchResultSecondaryRealtyBottomSheetHeaderModel()

    abstract fun onHeaderInflated(binding: SearchResultSecondaryRealtyBottomSheetHeaderBinding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = SearchResultSecondaryRealtyBottomSheetHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.bind(headerModel)
    }

    /**
     * Exactly one header row is always present, even before any data arrives.
     */
    override fun getItemCount(): Int = 1

    fun setData(data: SearchResultSecondaryRealtyBottomSheetHeaderModel) {
        this.headerModel = data
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(
        private val binding: SearchResultSecondaryRealtyBottomSheetHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: SearchResultSecondaryRealtyBottomSheetHeaderModel) {
            with(binding) {
                rootContainer.setOnClickListener { headerClickCallback() }
                // A positive count, e.g. 1500, is shown as the separated number plus the plural
                // form chosen for 1500, inside found_count_of_proposals; zero or a negative count
                // clears the text.
                advertsCount.text = if (model.advertsCount > 0) {
                    advertsCount.context.getString(R.string.found_count_of_proposals,
                        model.advertsCount.getWithThousandSeparator() + " " + advertsCount.resources.getQuantityString(
                            R.plurals.proposals_plurals,
                            model.advertsCount
                        ))
                } else ""
            }

            // This runs on every bind, not only after inflation, so subclass changes are applied
            // again each time the data changes.
            onHeaderInflated(this.binding)
        }

    }

}
