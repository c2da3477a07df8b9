/*
 * Shows purchase terms, either installments or credit, as cards with an optional consultation
 * button that calls the constructor's callback. When there is more than one term, each
 * onCreateViewHolder measures every term's title and subtitle at the card's text width and stores
 * the tallest heights. bind then gives every card those heights so the cards line up. A single
 * term instead stretches its card to the parent's width.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.getHeight
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.resources.databinding.ItemTermOfPurchaseBinding

class InstallmentAdapter(
    private var list: List<PartPayment>,
    private val hasConsultation: Boolean,
    val clickListener: () -> Unit
) :
    RecyclerView.Adapter<InstallmentAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: ItemTermOfPurchaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PartPayment) {

            // maxHeightTitle and maxHeightSubtitle are set in onCreateViewHolder, which runs
            // before any bind of that holder, so they are already filled here.
            if (list.size > 1) {
                binding.title.height = maxHeightTitle
                binding.subtitle.height = maxHeightSubtitle
            } else
                binding.container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            // The button is only made visible here; when hasConsultation is false it keeps the
            // layout's own visibility.
            if (hasConsultation) {
                binding.button.visibility = View.VISIBLE
                binding.button.setOnClickListener { clickListener.invoke() }
            }

            // This text must match the string measured in onCreateViewHolder, or the fixed height
            // may not fit it; no-break spaces keep a term such as "12 months" together on one
            // line.
            binding.title.text = "${
                if (item.type == PartPayment.PartPaymentType.INSTALLMENTS)
                    binding.root.context.getString(R.string.installments)
                else binding.root.context.getString(R.string.credit)
            } ${item.annualRate} ${item.annualRateType} ${item.paymentTerm.replace(" ", "\u00A0")}"
            binding.subtitle.text = "${binding.root.context.getString(R.string.first_payment)} " +
                    "${item.firstContribution} ${item.firstContributionType}"
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTermOfPurchaseBinding.inflate(layoutInflater, parent, false)

        // Text width is ITEM_WIDTH minus the start and end margins, and params that are not margin
        // params count as zero margin; margins of 16 and 16 leave ITEM_WIDTH − 32.
        val maxWidthTitle = ITEM_WIDTH -
                ((binding.title.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) -
                ((binding.title.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
        val maxWidthSubtitle = ITEM_WIDTH -
                ((binding.subtitle.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) -
                ((binding.subtitle.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)

        if (list.size > 1) {
            // Every term is measured for each created holder, so the maxima cover the whole list
            // whichever item the holder later shows.
            list.forEach {
                val heightTitle = binding.title.getHeight(
                    maxWidthTitle,
                    "${
                        if (it.type == PartPayment.PartPaymentType.INSTALLMENTS)
                            binding.root.context.getString(R.string.installments)
                        else binding.root.context.getString(R.string.credit)
                    } ${it.annualRate} " +
                            "${it.annualRateType} ${it.paymentTerm.replace(" ", "\u00A0")}"
                )
                // The maxima only grow; they are kept across holder creations and list updates.
                if (heightTitle > maxHeightTitle) maxHeightTitle = heightTitle

                val heightSubtitle = binding.subtitle.getHeight(
                    maxWidthSubtitle,
                    "${binding.root.context.getString(R.string.first_payment)} ${it.firstContribution} ${it.firstContributionType}"
                )
                if (heightSubtitle > maxHeightSubtitle) maxHeightSubtitle = heightSubtitle
            }
        }

        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(_list: List<PartPayment>) {
        this.list = _list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Adapter-wide tallest measured heights, which stay 0 until a list with more than one term has
     * been measured.
     */
    private var maxHeightTitle = 0
    private var maxHeightSubtitle = 0
}
