/*
 * Binds realty recommendation items to horizontal cards in a RecyclerView. Each card shows a
 * photo, badges, price, address, metro, options and promo chips. The notepad icon and the card
 * itself report the bound item through the two constructor callbacks. All holders share the
 * adapter's items list and the heightViewHolder value, so every card is stretched to the tallest
 * height measured so far.
 */
package com.renvotix.dom.notepad_v2.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.applyDim
import com.renvotix.common.util.clearDim
import com.renvotix.common.util.formatPhotoUrl
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.core.domApi.queries.GetRealtyRecommendationsQuery
import com.renvotix.notepad_v2.R
import com.renvotix.resources.databinding.ItemSecondaryRealtyV2HorizontalBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding
import com.squareup.picasso.Picasso

/**
 * addToNotepad runs when the notepad icon is tapped and openProposal runs when the whole card is
 * tapped; each gets the item bound to that card.
 */
class NotepadRecommendationAdapter(
    val addToNotepad: (GetRealtyRecommendationsQuery.Item) -> Unit,
    val openProposal: (GetRealtyRecommendationsQuery.Item) -> Unit
) :
    RecyclerView.Adapter<NotepadRecommendationAdapter.ViewHolder>() {

    /**
     * getItemCount, onBindViewHolder and bind all read this list. Assigning a new list does not
     * notify the adapter, so a notify call is needed afterwards for the cards to redraw.
     */
    var items: List<GetRealtyRecommendationsQuery.Item> = emptyList()

    /**
     * Tallest measured card root height, shared by all holders. It starts at 0 and only grows,
     * because the shown code never lowers or resets it.
     */
    var heightViewHolder: Int = 0

    inner class ViewHolderHorizontal(val binding: ItemSecondaryRealtyV2HorizontalBinding) :
        ViewHolder(binding.root) {
        /**
         * These values are read once from the inflated layout so each bind can restore them on a
         * recycled holder. Without this, a stretched height or a MATCH_PARENT width from an
         * earlier item would stay on the card.
         */
        private val defaultHeight = binding.root.layoutParams.height
        private val defaultWidth = binding.container.layoutParams.width

        override fun bind(
            recommendation: GetRealtyRecommendationsQuery.Item,
            position: Int
        ) {
            // Stretches shorter items to the tallest height measured so far
            binding.root.layoutParams.height = defaultHeight
            // The listener removes itself on its first call, so it runs once per bind, after the
            // next layout pass.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Example: the first card measures 300, so the shared height becomes 300. A
                    // later card that measures 280 gets its layout height set to 300 instead.
                    if (binding.root.height >= heightViewHolder) heightViewHolder =
                        binding.root.height else binding.root.layoutParams.height =
                        heightViewHolder
                }
            })

            // Resetting every direct child to visible undoes hiding from a previous item, and the
            // viewed badge is then always hidden.
            setDefaultState()

            // A lone item fills the row; otherwise the container keeps its layout width.
            if (items.size == 1) {
                binding.container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                binding.container.layoutParams.width = defaultWidth
            }

            setupImage(recommendation)
            setupPlashka(recommendation)

            // For advert type ids 3 and 4, the UAH price goes into the priceUsd view and no per-m²
            // text is shown. Any other type shows the USD price, plus the USD price per m² when it
            // is present.
            if (recommendation.advert_type_id() == 3 || recommendation.advert_type_id() == 4) {
                binding.priceUsd.text = "${recommendation.prices()?.UAH()} грн"
                binding.priceUah.text = ""
            } else {
                binding.priceUsd.text = "${recommendation.prices()?.USD()} $"
                binding.priceUah.text = ""
                recommendation.priceSqMeterUsd()
                    ?.let {
                        binding.priceUah.text = "  •  ${it.getWithThousandSeparator()} $ за м²"
                    }
            }

            // For new builds, the USD price replaces whatever the type branch wrote, including for
            // ids 3 and 4.
            if (recommendation.is_newbuild() == true) {
                binding.priceUsd.text = "${recommendation.prices()?.USD()} $"
                recommendation.priceSqMeterUsd()
                    ?.let {
                        binding.priceUah.text = "  •  ${it.getWithThousandSeparator()} $ за м²"
                    }
            }

            if (recommendation.street().isNullOrEmpty()) {
                binding.streetOffer.visibility = View.GONE
            } else {
                binding.streetOffer.visibility = View.VISIBLE
                binding.streetOffer.text = recommendation.street().toString()
            }

            binding.apply {
                setupRealtyLocation(recommendation, districtOffer)
            }

            if (recommendation.newBuildName().isNullOrEmpty()) {
                binding.homeOffer.visibility = View.GONE
            } else {
                binding.homeOffer.visibility = View.VISIBLE
                binding.homeOffer.text = recommendation.newBuildName().toString()
            }

            if (recommendation.metro().isNullOrEmpty()) {
                binding.apply {
                    metroImageView.visibility = View.GONE
                    metroOffer.visibility = View.GONE
                }
            } else {
                binding.apply {
                    metroImageView.visibility = View.VISIBLE
                    metroOffer.visibility = View.VISIBLE
                    metroOffer.text = recommendation.metro().toString()
                }
            }

            // A non-null list shows the view even when it is empty; a null list hides it.
            recommendation.options()?.let {
                binding.optionsOffer.text = it.joinToString(" · ")
                binding.optionsOffer.show()
            } ?: run {
                binding.optionsOffer.hide()
            }

            // Chips from the previous item are cleared first, because otherwise they would pile up
            // on a recycled card.
            binding.utpContainer.removeAllViews()
            // One chip is inflated and attached for each string; a null or empty list adds none.
            recommendation.utp()?.takeIf { it.isNotEmpty() }?.forEach { text ->
                PlashkaUtpDesignV2Binding.inflate(
                    LayoutInflater.from(view.context),
                    binding.utpContainer,
                    true
                ).apply {
                    textUtpMessage.text = text
                }
            }

            // Both listeners are set again on each bind so they capture the current item, not one
            // bound earlier to this holder.
            binding.notepadIcon.setOnClickListener {
                addToNotepad.invoke(recommendation)
            }

            itemView.setOnClickListener {
                openProposal.invoke(recommendation)
            }
        }

        /**
         * Joins the district and city as "district, city", skipping blank parts. For example,
         * "Center" and "Lviv" give "Center, Lviv", only "Lviv" gives "Lviv", and neither hides the
         * view.
         */
        private fun setupRealtyLocation(
            recommendation: GetRealtyRecommendationsQuery.Item,
            destination: TextView
        ) {
            var location = ""

            recommendation.district()?.takeIf { it.isNotBlank() }?.let {
                location += it
            }

            recommendation.city()?.takeIf { it.isNotBlank() }?.let {
                location = if (location.isEmpty()) it else "$location, $it"
            }

            destination.apply {
                visibility = if (location.isNotEmpty()) View.VISIBLE else View.GONE
                text = location
            }
        }

        private fun setDefaultState() {
            with(binding) {
                root.children.forEach {
                    it.visibility = View.VISIBLE
                }
                plashkaViewed.visibility = View.GONE
            }
        }

        /**
         * New builds build the URL from a numeric id in main_photo; other items pass main_photo
         * through formatPhotoUrl. An empty URL sets the placeholder directly, and Picasso also
         * falls back to it if loading fails.
         */
        private fun setupImage(recommendation: GetRealtyRecommendationsQuery.Item) {
            val mainPhotoPlaceholder = R.drawable.dom_no_photo_v2
            var url = ""

            if (recommendation.is_newbuild() == true) {
                recommendation.main_photo()?.let { photo ->
                    try {
                        // The photo id is the file name between the last "/" and ".jpg"
                        val sub = photo.substring(photo.lastIndexOf("/") + 1, photo.lastIndexOf(".jpg"))
                        // Example: a path ending "/12345.jpg" gives id 12345. A non-numeric name
                        // leaves url empty. A path without ".jpg" makes substring throw, which is
                        // caught, so url also stays empty.
                        sub.toIntOrNull()?.let { id ->
                            url = "https://cdn.images.example/photosnewr/dom/newbuild_photo/photo__${id}-620x460x80.jpg"
                        }
                    } catch (_: Exception) {
                    }
                }
            } else {
                recommendation.main_photo()?.let {
                    url = "https://cdn.images.example/photos/${it.formatPhotoUrl()}"
                }
            }

            if (url.isNotEmpty()) {
                Picasso.get().load(url).error(mainPhotoPlaceholder).into(binding.imageOffer)
            } else {
                binding.imageOffer.setImageResource(mainPhotoPlaceholder)
            }
        }

        /**
         * The new-build badge and the inspected badge are never shown together. The sold overlay
         * is set separately and can appear with either.
         */
        private fun setupPlashka(recommendation: GetRealtyRecommendationsQuery.Item) {
            if (recommendation.is_newbuild() == true) {
                binding.plashkaNewbuild.visibility = View.VISIBLE
                binding.plashkaCheckedOffer.visibility = View.GONE
            } else {
                binding.plashkaNewbuild.visibility = View.GONE

                // Only an inspected value of exactly 1 shows the badge, using the title from the
                // item and a check icon at the start.
                if (recommendation.inspected() == 1) {
                    with(binding.plashkaCheckedOffer) {
                        text = recommendation.inspectedPlaqueTitle()
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            AppCompatResources.getDrawable(
                                context,
                                R.drawable.ic_i16_checked_realty_design_v2
                            ),
                            null,
                            null,
                            null
                        )
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.plashkaCheckedOffer.visibility = View.GONE
                }
            }

            // Sold items dim the photo, and the label text depends on the advert type id: 3 and 4
            // get one string, all others the other. The else branch clears the dim because a
            // recycled card may still carry it.
            if (recommendation.isSold() == true) {
                binding.imageOffer.applyDim()
                binding.plashkaSoldBinding.plashkaSoldText.apply {
                    text = when (recommendation.advert_type_id()) {
                        3, 4 -> binding.root.context.getString(
                            R.string.dom_was_rent_v2
                        )

                        else -> binding.root.context.getString(R.string.dom_was_sold_v2)
                    }
                    setBackgroundResource(R.drawable.bg_accent_design_v2_rounded_top_16dp)
                    show()
                }
            } else {
                binding.imageOffer.clearDim()
                binding.plashkaSoldBinding.plashkaSoldText.hide()
            }
        }
    }

    /**
     * Inner, so the subclasses can read the adapter's items and heightViewHolder.
     */
    abstract inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(
            recommendation: GetRealtyRecommendationsQuery.Item,
            position: Int
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored, so every item gets the horizontal card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSecondaryRealtyV2HorizontalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolderHorizontal(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position is passed straight through to bind with the item taken from the shared list.
        val item = items[position]
        holder.bind(item, position)
    }
}
