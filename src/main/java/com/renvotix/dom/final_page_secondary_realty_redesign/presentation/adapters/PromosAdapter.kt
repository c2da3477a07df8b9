/*
 * Shows purchase terms as cards from a mixed list: Promo and PartPayment items get a title and a
 * subtitle, and other items leave those texts unchanged. With more than one item, creating a
 * holder measures every item's texts in that holder's views and keeps the tallest results. Binding
 * then fixes each card's title and subtitle to those heights so the cards line up. A single card
 * instead stretches to the parent's width without fixed heights.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvotix.common.util.extension.getToPx
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.core_api.dto.Promo
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.resources.databinding.ItemTermOfPurchaseBinding

class PromosAdapter(private var list: List<Any>) : RecyclerView.Adapter<PromosAdapter.ViewHolder>() {
    /**
     * Largest measured heights in pixels; they only grow, and each holder creation measures the
     * whole list again.
     */
    private var maxHeightTitle = 0
    private var maxHeightSubtitle = 0
    inner class ViewHolder(
        private val binding: ItemTermOfPurchaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Any) {
            // Relies on onCreateViewHolder having filled the max heights for this same list size.
            if (list.size > 1) {
                binding.title.setHeight(maxHeightTitle)
                binding.subtitle.setHeight(maxHeightSubtitle)
            } else {
                // A lone card gets no equal-height fix and fills the width.
                binding.container.layoutParams.width = MATCH_PARENT
            }
            when (item) {
                is Promo -> {
                    binding.title.text = item.promoShort
                    binding.subtitle.text = item.promoText
                }
                is PartPayment -> {
                    // This text must match the text measured in onCreateViewHolder, or the fixed
                    // height may clip it or leave extra space.
                    binding.title.text = if (item.type == PartPayment.PartPaymentType.INSTALLMENTS) {
                        "${binding.root.context.getString(R.string.installments)} ${item.annualRate} ${item.annualRateType}"
                    } else {
                        "${binding.root.context.getString(R.string.credit)} ${item.annualRate} ${item.annualRateType}"
                    }
                    binding.subtitle.text = "${binding.root.context.getString(R.string.first_payment)} ${item.firstContribution} ${item.firstContributionType}. ${binding.root.context.getString(
                        R.string.term_of_payments
                    )} ${item.paymentTerm}"
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTermOfPurchaseBinding = ItemTermOfPurchaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // With several cards, all of them get the height of the tallest title and subtitle
        if (list.size > 1) {
            // Measurement uses the freshly inflated binding's views, and bind overwrites their
            // text afterwards.
            list.forEach {
                val promoShort = when (it) {
                    is Promo -> (it as? Promo)?.promoShort ?: ""
                    is PartPayment -> {
                        "${binding.root.context.getString(if (it.type == PartPayment.PartPaymentType.INSTALLMENTS) R.string.installments else R.string.credit)} ${(it as? PartPayment)?.annualRate} ${(it as? PartPayment)?.annualRateType}"
                    }
                    else -> ""
                }
                getHeightOfLargestElement(
                    parent.context,
                    promoShort,
                    binding.title
                ).let { if (it > maxHeightTitle) maxHeightTitle = it }
                getHeightOfLargestElement(parent.context, when (it) {
                    is Promo -> (it as? Promo)?.promoText ?: ""
                    is PartPayment -> {
                        "${binding.root.context.getString(R.string.first_payment)} ${(it as? PartPayment)?.firstContribution} ${(it as? PartPayment)?.firstContributionType}. ${binding.root.context.getString(
                            R.string.term_of_payments
                        )} ${(it as? PartPayment)?.paymentTerm}"
                    }
                    else -> ""
                }, binding.subtitle
                ).let { if (it > maxHeightSubtitle) maxHeightSubtitle = it }
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun getHeightOfLargestElement(context: Context, text: CharSequence, textView: TextView): Int {
        // Width is capped at the screen width for a single item or at getToPx(260) otherwise, and
        // height is unconstrained, so the result is the full height of the wrapped text.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(if (list.size == 1) context.resources.displayMetrics.widthPixels else getToPx(260), View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Sets the text on the passed view as a side effect before measuring it.
        textView.text = text
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredHeight
    }
}
