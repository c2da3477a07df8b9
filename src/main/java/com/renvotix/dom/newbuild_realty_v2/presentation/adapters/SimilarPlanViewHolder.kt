/*
 * Fills one similar-plan card from a SimilarPlan and forwards taps on the card to clickListener.
 * The first photo id, if there is one, is loaded through Picasso with loading and error drawables;
 * without one, a no-photo image is set directly. The total price, price per square meter, release
 * date and area line are each shown only when their value is present, and the prices are also
 * hidden when zero. Every branch sets visibility explicitly, because the holder is reused for
 * other plans.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.newbuildplans.SimilarPlan
import com.renvotix.resources.databinding.SimilarPlanItemBinding
import com.squareup.picasso.Picasso

class SimilarPlanViewHolder(
    private val binding: SimilarPlanItemBinding,
    private val clickListener: (SimilarPlan) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(similarPlan: SimilarPlan) {
        with(binding) {
            root.setOnClickListener {
                clickListener(similarPlan)
            }

            val photoId = similarPlan.photoIds?.firstOrNull()
            if (photoId != null) {
                Picasso.get()
                    .load("https://cdn.photos.example/newbuild_photo/__$photoId-620x460x80.jpg")
                    .placeholder(com.renvotix.common.R.drawable.dom_photo_loading_v2)
                    .error(com.renvotix.common.R.drawable.dom_no_photo_newbuild_plan)
                    .into(image)
            } else {
                binding.image.setImageResource(R.drawable.dom_no_photo_newbuild_plan)
            }

            // toInt drops any fraction, so a price below 1 becomes 0 and is hidden like null;
            // otherwise the whole number goes through getWithThousandSeparator with a hryvnia
            // suffix.
            val minPrice = similarPlan.fullAreaPrice?.toInt()
            if (minPrice == 0 || minPrice == null) {
                binding.priceUah.visibility = View.GONE
            } else {
                binding.priceUah.visibility = View.VISIBLE
                binding.priceUah.text = "${minPrice.getWithThousandSeparator()} грн"
            }

            val priceForM = similarPlan.areaPrice?.toFloat()
            if (priceForM == 0.0f || priceForM == null) {
                binding.priceUahPerMetr.visibility = View.GONE
            } else {
                binding.priceUahPerMetr.visibility = View.VISIBLE
                binding.priceUahPerMetr.text = "${priceForM.getWithThousandSeparator()} грн за м\u00B2"
            }

            // The label is the release_date string, a space, then progress_construction_year
            // filled with the quarter and the year.
            val releaseDate = similarPlan.newbuild?.release
            if (releaseDate != null) {
                binding.releaseDate.visibility = View.VISIBLE
                binding.releaseDate.text = "${
                    binding.root.context.getString(
                        R.string.release_date,
                    )
                }" + " ${
                    root.context.getString(
                        R.string.progress_construction_year,
                        releaseDate.quarter,
                        releaseDate.year,
                    )
                }"
            } else {
                binding.releaseDate.visibility = View.GONE
            }

            val square = similarPlan.areaMin?.toFloat()

            val bulletPoint = root.context.getString(R.string.black_bullet)

            if (square == null) {
                binding.flatsAndSquare.visibility = View.GONE
            } else {
                binding.flatsAndSquare.visibility = View.VISIBLE
                // Joins shortName, the black_bullet string and the area with a square-meter
                // suffix; for example, an areaMin of 54.5 ends the text with 54.5м².
                binding.flatsAndSquare.text =
                    similarPlan.shortName + bulletPoint + "${square}\u043C\u00B2"
            }
        }
    }
}
