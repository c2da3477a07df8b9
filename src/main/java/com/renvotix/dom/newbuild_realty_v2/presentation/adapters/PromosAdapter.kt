/*
 * Shows promo cards, each with a short title, a longer text and an optional consultation button.
 * When the list has more than one promo, onCreateViewHolder measures every promo's title and
 * subtitle at the card's text width. It keeps the largest heights in adapter fields, and bind
 * applies those heights so all cards line up. With a single promo nothing is measured, and the
 * card stretches to its parent's width instead.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.getHeight
import com.renvotix.core_api.dto.Promo
import com.renvotix.resources.databinding.ItemTermOfPurchaseBinding

class PromosAdapter(
    private var list: List<Promo>,
    private val hasConsultation: Boolean,
    val clickListener: () -> Unit,
) : RecyclerView.Adapter<PromosAdapter.ViewHolder>() {
    /**
     * These are shared by all holders and only ever grow. Each new holder repeats the measuring
     * pass over the same list.
     */
    private var maxHeightTitle = 0
    private var maxHeightSubtitle = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTermOfPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Text width is ITEM_WIDTH minus the title's start and end margins. If the layout params
        // carry no margins, zero is used. For example, margins of 16 and 16 px give ITEM_WIDTH −
        // 32.
        val maxWidthTitle =
            ITEM_WIDTH - MarginLayoutParamsCompat.getMarginStart(binding.title.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(0, 0)) - MarginLayoutParamsCompat.getMarginEnd(
                binding.title.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(0, 0)
            )
        val maxWidthSubtitle =
            ITEM_WIDTH - MarginLayoutParamsCompat.getMarginStart(binding.subtitle.layoutParams as? ViewGroup.MarginLayoutParams
                ?: ViewGroup.MarginLayoutParams(0, 0)) - MarginLayoutParamsCompat.getMarginEnd(
                binding.subtitle.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(0, 0)
            )
        // With one promo, or none, the maxima stay 0. bind never applies them in that case.
        if (list.size > 1) {
            list.forEach { promo ->
                binding.title.getHeight(maxWidthTitle, promo.promoShort).let {
                    if (it > maxHeightTitle) {
                        maxHeightTitle = it
                    }
                }
                binding.subtitle.getHeight(maxWidthSubtitle, promo.promoText).let {
                    if (it > maxHeightSubtitle) {
                        maxHeightSubtitle = it
                    }
                }
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(private val binding: ItemTermOfPurchaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Promo) {
            if (list.size > 1) {
                // Gives every card the same title and subtitle height, so that cards with shorter
                // text match the tallest one.
                binding.title.height = maxHeightTitle
                binding.subtitle.height = maxHeightSubtitle
            } else {
                binding.container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // There is no else branch, so when hasConsultation is false the button keeps the
            // visibility set by the layout.
            if (hasConsultation) {
                binding.button.visibility = View.VISIBLE
                binding.button.setOnClickListener { clickListener.invoke() }
            }
            binding.title.text = item.promoShort
            binding.subtitle.text = item.promoText
        }
    }
}
