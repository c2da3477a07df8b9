/*
 * Pages through a fixed list of image URLs for one realty item, loading each image with Picasso
 * into a recycled page view. The adapter's item count and the holder's binding work together: an
 * empty list becomes a single no-photo page, and the last page of a multi-image list gets an
 * overlay button. Every tap on a page and the overlay button both invoke the same click listener
 * passed to the constructor.
 */
package com.renvotix.common.adapters.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.R
import com.renvotix.common.util.show
import com.renvotix.resources.databinding.ItemImageViewPagerOfferBinding
import com.squareup.picasso.Picasso

open class CommonRealtyImageAdapter(
    val listImageURL: List<String>,
    private val itemClickListener: () -> Unit
) : RecyclerView.Adapter<CommonRealtyImageAdapter.PagerViewHolder>() {

    inner class PagerViewHolder(private val binding: ItemImageViewPagerOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { itemClickListener.invoke() }
        }

        /**
         * Position defaults to -1 for the placeholder page, so the last-page check below never
         * matches it.
         */
        fun bind(imageURL: String?, position: Int = -1) = with(binding) {
            // The button text is chosen by list size, not by page, so every page of a list with
            // fewer than five URLs gets the same label.
            if (listImageURL.size < 5) {
                buttonShowMore.text = itemView.context.getString(R.string.show_advert)
            }
            if (imageURL.isNullOrEmpty()) {
                imageOffer.visibility = View.VISIBLE
                imageOffer.setImageResource(drawableResourceNoPhoto)
            } else {
                imageOffer.visibility = View.VISIBLE
                Picasso.get()
                    .load(imageURL)
                    .placeholder(R.drawable.dom_photo_loading_v2)
                    .error(drawableResourceNoPhoto)
                    .into(imageOffer)
                // The last page gets a dimmed overlay with a "show more" button
                if (itemCount > 1 && position == itemCount - 1) {
                    // Reached only when there are at least two pages; with four URLs, only
                    // position 3 shows the overlay, and a single image never does.
                    dimView.show()
                    buttonShowMore.show()
                    buttonShowMore.setOnClickListener {
                        itemClickListener.invoke()
                    }
                } else {
                    dimView.visibility = View.GONE
                    buttonShowMore.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Open so subclasses can supply another fallback image, used both for empty URLs and for
     * Picasso load errors.
     */
    open val drawableResourceNoPhoto : Int
        get() = R.drawable.dom_no_photo_v2


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PagerViewHolder {
        val binding = ItemImageViewPagerOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        // An empty list still reports one item, so position 0 is bound with no URL to show the
        // fallback image.
        if (listImageURL.isEmpty()) {
            holder.bind(null)
        } else {
            holder.bind(listImageURL[position], position)
        }
    }

    override fun getItemCount(): Int {
        // The count never drops below 1: no URLs gives 1 page, and three URLs give 3 pages.
        return if (listImageURL.isEmpty()) 1 else listImageURL.size
    }


}
