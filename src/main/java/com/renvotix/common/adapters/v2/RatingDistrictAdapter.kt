/*
 * Shows district rating entries, each with a name, a number and a circular indicator. It starts
 * with a shortened list and can be switched once to the full list.
 */
package com.renvotix.common.adapters.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.core_api.dto.Detailed
import com.renvotix.resources.databinding.ItemRatingDistrictBinding

class RatingDistrictAdapter(
    private val ratingListFull: List<Detailed>
) : RecyclerView.Adapter<RatingDistrictAdapter.ViewHolder>() {
    /**
     * Holds at most the first three entries, or fewer if the full list is shorter.
     */
    private var shortList = ratingListFull.take(3)

    inner class ViewHolder(
        private val binding: ItemRatingDistrictBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Detailed) = with(binding) {
            ratingName.text = item.key
            ratingValue.text = item.value.toString()
            binding.customCircleRating.setupValue(item.value)
        }
    }

    /**
     * There is no way back to the short list; the whole adapter is rebound, so every row is
     * redrawn.
     */
    fun setupFullList() {
        shortList = ratingListFull
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRatingDistrictBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(shortList[position])
    }

    override fun getItemCount(): Int {
        return shortList.size
    }
}
