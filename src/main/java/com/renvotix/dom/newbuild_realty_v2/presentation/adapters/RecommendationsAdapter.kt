/*
 * Binds a fixed list of recommendation records to item cards in a RecyclerView. onCreateViewHolder
 * inflates an item binding and hands it the click callback, and onBindViewHolder passes the record
 * at each position to ViewHolder.bind. bind first makes every child visible again, then loads the
 * first usable photo through Picasso and fills in the price, the per-square-meter price, the
 * address, the name, the options and the sold and newbuild labels, hiding whatever has no data.
 * The inner ViewHolder reads and writes the adapter's height field, so each bound card is
 * stretched to the tallest card height measured so far.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.renvotix.common.util.applyDim
import com.renvotix.common.util.clearDim
import com.renvotix.common.util.formatPhotoUrl
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.resources.databinding.ItemRecommendationBinding
import com.squareup.picasso.Picasso

import java.text.DecimalFormat

class RecommendationsAdapter(
    private val listRecommendations: List<Recommendations>,
    private val clickListener: (Recommendations) -> Unit
) : RecyclerView.Adapter<RecommendationsAdapter.ViewHolder>() {

    /**
     * Inner so that bind can use the adapter-level height shared by every holder of this adapter.
     */
    inner class ViewHolder(
        val binding: ItemRecommendationBinding,
        private val clickListener: (Recommendations) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(recommendation: Recommendations, position: Int) {
            // Resets to wrap content before measuring, so a recycled card is measured at its own
            // size rather than at a height forced during an earlier bind.
            binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removes itself so it runs once per bind; left attached, it would fire
                        // again on every layout pass, including the one started by requestLayout
                        // below.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Example: height starts at 0, a first card measuring 300 raises it to
                        // 300, and a later card measuring 250 is forced to 300 and laid out again.
                        if (binding.root.height >= height) {
                            height = binding.root.height
                        } else {
                            binding.root.layoutParams.height = height
                            binding.root.requestLayout()
                        }
                    }
                })

            // Must run before the branches below, because they hide views and a recycled card
            // would otherwise keep views hidden by its previous item.
            setDefaultState()

            binding.root.setOnClickListener {
                clickListener.invoke(recommendation)
            }

            setupImage(recommendation, position)

            // Uses the default locale's grouping, so 12500 may show as "12,500" or "12 500"
            // depending on the device.
            val decimalFormat = DecimalFormat()
            decimalFormat.isDecimalSeparatorAlwaysShown = false

            // Type ids 3 and 4, and newbuilds, show the hryvnia price; all other items show the
            // dollar price in the same view. Prices are compared as text, so only the exact string
            // "0" counts as no price.
            if (recommendation.advertTypeId == 3 || recommendation.advertTypeId == 4 || recommendation.isNewbuild) {
                val priceUah = recommendation.prices?.priceUah
                if (priceUah != null) {
                    if (priceUah == "0") {
                        binding.priceUah.visibility = View.GONE
                    } else {
                        binding.priceUah.visibility = View.VISIBLE
                        binding.priceUah.text = priceUah + " грн"
                    }
                } else {
                    binding.priceUah.visibility = View.GONE
                }
            } else {
                val priceUsd = recommendation.prices?.priceUsd
                if (priceUsd != null) {
                    if (priceUsd == "0") {
                        binding.priceUah.visibility = View.GONE
                    } else {
                        binding.priceUah.visibility = View.VISIBLE
                        binding.priceUah.text = priceUsd + " $"
                    }
                } else {
                    binding.priceUah.visibility = View.GONE
                }
            }
            // Hidden by default and shown only for items whose type id is neither 3 nor 4 and
            // whose value is nonzero; newbuilds use the hryvnia figure, all others the dollar
            // figure.
            binding.priceUahPerMetr.visibility = View.GONE
            if (recommendation.advertTypeId != 3 && recommendation.advertTypeId != 4) {
                if (recommendation.isNewbuild) {
                    val priceSqMeterUah = recommendation.priceSqMeterUah
                    if (priceSqMeterUah != null) {
                        val intPriceSqMeterUah = priceSqMeterUah.toInt()

                        if (intPriceSqMeterUah != 0) {
                            binding.priceUahPerMetr.visibility = View.VISIBLE
                            binding.priceUahPerMetr.text = decimalFormat.format(intPriceSqMeterUah) + " грн за м²"
                        }
                    }
                } else {
                    val priceSqMeterUsd = recommendation.priceSqMeterUsd
                    if (priceSqMeterUsd != null) {
                        val intPriceSqMeterUsd = priceSqMeterUsd.toInt()
                        if (intPriceSqMeterUsd != 0) {
                            binding.priceUahPerMetr.visibility = View.VISIBLE
                            binding.priceUahPerMetr.text = decimalFormat.format(intPriceSqMeterUsd) + " $ за м²"

                        }
                    }
                }
            }

            // Cleared first so a recycled card never keeps an old address. Street and district are
            // joined with ", ", so street "A" and district "B" give "A, B", and a district alone
            // gives "B".
            binding.address.text = ""
            recommendation.street?.let {
                if (it.isNotEmpty()) {
                    binding.address.text = it.toString()
                }
            }
            recommendation.district?.let {
                if (it.isNotEmpty()) {
                    if (binding.address.text.isNotEmpty()) {
                        binding.address.text =
                            binding.address.text.toString() + ", "
                    }
                    binding.address.text = binding.address.text.toString() + recommendation.district
                }
            }
            binding.address.visibility = if (binding.address.text.isNotEmpty()) View.VISIBLE else View.GONE

            recommendation.newBuildName?.let {
                if (it.isNotEmpty()) {
                    binding.newbuildName.visibility = View.VISIBLE
                    binding.newbuildName.text = it.toString()
                } else {
                    binding.newbuildName.visibility = View.GONE
                }
            } ?: run {
                binding.newbuildName.visibility = View.GONE
            }
            // Options are joined with the divider string resource; a null or empty list hides the
            // view.
            recommendation.options?.let {
                if (it.isNotEmpty()) {
                    binding.options.show()
                    binding.options.text =
                        it.joinToString(binding.root.context.getString(R.string.default_divider))
                } else {
                    binding.options.hide()
                }
            } ?: run {
                binding.options.hide()
            }

            // The dim and the overlay are set in both branches, so a recycled card never keeps the
            // sold look of a previous item; type ids 3 and 4 get the rented text instead of the
            // sold text.
            if (recommendation.isSold) {
                binding.image.applyDim()
                val plashkaSoldText = binding.plashkaSoldBinding.plashkaSoldText
                plashkaSoldText.text =
                    if (recommendation.advertTypeId == 3 || recommendation.advertTypeId == 4) {
                        binding.root.context.getString(com.renvotix.common.R.string.dom_was_rent_v2)
                    } else {
                        binding.root.context.getString(com.renvotix.common.R.string.dom_was_sold_v2)
                    }
                plashkaSoldText.show()
            } else {
                binding.image.clearDim()
                val plashkaSoldText = binding.plashkaSoldBinding.plashkaSoldText
                plashkaSoldText.hide()
            }

            if (recommendation.isNewbuild) {
                val textView = binding.plashkaNewbuildBinding.catalogLabel
                textView.show()
            } else {
                val textView = binding.plashkaNewbuildBinding.catalogLabel
                textView.hide()
            }
        }

        /**
         * Touches only the direct children of the root, so visibility set on nested views is not
         * reset.
         */
        private fun setDefaultState() {
            for (view: View in binding.root.children) {
                view.visibility = View.VISIBLE
            }
        } //Вернет значение по умолчанию при переиспользовании карточки

        /**
         * Builds a list of candidate URLs and loads the first non-empty one.
         */
        private fun setupImage(
            recommendation: Recommendations,
            position: Int
        ) {
            val urlPhotosList = arrayListOf<String>()
            if (recommendation.isNewbuild) {
                recommendation.photosFiles?.forEach {
                    try {
                        // Takes the text between the last "/" and the last ".jpg": for
                        // "a/b/123.jpg" that gives "123", so the id is 123. A name without ".jpg"
                        // makes substring throw, and the catch adds an empty entry.
                        val startIndex = it.lastIndexOf("/") + 1
                        val endIndex = it.lastIndexOf(".jpg")
                        val photoId = it.substring(startIndex, endIndex).toIntOrNull()
                        urlPhotosList.add(
                            photoId?.let { id ->
                                "https://cdn.realty-photos.example/photosnewr/dom/newbuild_photo/photo__$id-620x460x80.jpg"
                            } ?: ""
                        )
                    } catch (exc: Exception) {
                        urlPhotosList.add("")
                    }
                }
            } else {
                recommendation.photosFiles?.forEach {
                    val finalUrl = it.formatPhotoUrl()
                    urlPhotosList.add("https://cdn.realty-photos.example/photos/$finalUrl")
                }
            }
            // Cancels any pending load and clears the image first, so a slow request from the
            // previous item cannot land on this card.
            Picasso.get().cancelRequest(binding.image)
            binding.image.setImageDrawable(null)
            if (urlPhotosList.isNotEmpty()) {
                // If every entry is empty, no request is made and the image stays blank, without
                // the placeholder.
                val url = urlPhotosList.find { it.isNotEmpty() }
                if (url != null) {
                    Picasso
                        .get()
                        .load(url)
                        .placeholder(R.drawable.dom_photo_loading_v2)
                        .error(R.drawable.dom_no_photo_newbuild_plan)
                        .into(binding.image)
                }
            }
        }

    }

    /**
     * Tallest card height measured so far, in pixels. It starts at 0 and only grows, and bind
     * reads and updates it.
     */
    private var height = 0

    override fun getItemCount() = listRecommendations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemRecommendationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), clickListener
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listRecommendations[position], position)
    }

}
