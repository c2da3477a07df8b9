/*
 * Fills the information blocks of the newbuild final page (about text, videos, recommendations,
 * help-us, also-interesting tabs, viewed-earlier and sales) by reading the fragment's newbuildItem
 * and writing into its view binding. Each public setup method touches only its own block, with one
 * link: setupRecommendations checks whether the about block's read-more button is gone, and only
 * setAboutText hides it, so the margin result depends on setAboutText running first. Sales and
 * also-interesting data are mapped into compose models by the private prepare functions before
 * being handed to compose content.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.uiLogic

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.adapters.v2.RecommendationsAdapter
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.extension.setMargins
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.getHeight
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.adapters.VideosAdapter
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.RecommendationItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.Recommendations as RecommendationsModel
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.SaleItem
import com.renvotix.dom.newbuild_realty_v2.utils.Utils
import com.renvotix.dom.newbuild_realty_v2.utils.openVideo
import java.util.Locale

class InformationIUManager(
    internal val fragment: FinalPageNewbuildFragment
) {

    /**
     * Built with this manager and handed to every RecommendationsAdapter created in
     * setupRecommendations, so adapter callbacks reach back into this manager.
     */
    private val implementationAdapterHandler = ImplementationAdapterHandler(this@InformationIUManager)

    /**
     * Does nothing when aboutFull is null or empty, so the about block keeps whatever visibility
     * it had. Otherwise it sets the HTML text, measures it, and either wires a read-more toggle or
     * shows the full text with no button.
     */
    fun setAboutText() {
        fragment.newbuildItem.aboutFull.let {
            if (!it.isNullOrEmpty()) {
                fragment.binding.aboutBlock.container.visibility = View.VISIBLE

                // Captured by the click listener and flipped on each click; it starts false, so
                // the first click takes the expand branch.
                var isExpandedAboutText = false

                // Set the HTML text to the TextView
                fragment.binding.aboutBlock.message.text = HtmlCompat.fromHtml(
                    fragment.newbuildItem.aboutFull ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // Measures the plain string from the parsed HTML, so tags do not add to the
                // height. The result in pixels is compared with the sizeX400 dimension truncated
                // to int; only text taller than that gets the toggle.
                if (calculateMessageHeight(
                        fragment.binding.aboutBlock.message,
                        HtmlCompat.fromHtml(
                            fragment.newbuildItem.aboutFull ?: "",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        ).toString()
                    ) > fragment.resources.getDimension(R.dimen.sizeX400).toInt()
                ) {
                    // The layout params are cast to FrameLayout.LayoutParams, so the message view
                    // must sit in a FrameLayout or the click throws.
                    fragment.binding.aboutBlock.buttonOpenMore.setOnClickListener {
                        if (isExpandedAboutText) {
                            fragment.binding.aboutBlock.message.let { view ->
                                val params =
                                    view.layoutParams as FrameLayout.LayoutParams
                                // Collapsing restores the fixed sizeX400 height and brings back
                                // the read-more label, closed icon and shadow.
                                params.height =
                                    fragment.resources.getDimension(R.dimen.sizeX400).toInt()
                                view.layoutParams = params
                                isExpandedAboutText = false
                                fragment.binding.aboutBlock.buttonText.text =
                                    fragment.getString(R.string.read_more)
                                fragment.binding.aboutBlock.buttonImage.setImageResource(
                                    R.drawable.ic_dropdown_search_form_off
                                )
                                fragment.binding.aboutBlock.shadowView.visibility = View.VISIBLE
                            }
                        } else {
                            fragment.binding.aboutBlock.message.let { view ->
                                val params =
                                    view.layoutParams as FrameLayout.LayoutParams
                                // WRAP_CONTENT lets the message grow to its full measured height
                                // while the shadow is hidden.
                                params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                                view.layoutParams = params
                                isExpandedAboutText = true
                                fragment.binding.aboutBlock.buttonText.text =
                                    fragment.getString(R.string.hide)
                                fragment.binding.aboutBlock.buttonImage.setImageResource(
                                    R.drawable.ic_dropdown_search_form_on
                                )
                                fragment.binding.aboutBlock.shadowView.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // Short text is shown whole, and the button and shadow are hidden;
                    // setupRecommendations reads this GONE state.
                    fragment.binding.aboutBlock.message.let { view ->
                        val params =
                            view.layoutParams as FrameLayout.LayoutParams
                        params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                        view.layoutParams = params

                        fragment.binding.aboutBlock.buttonOpenMore.visibility = View.GONE
                        fragment.binding.aboutBlock.shadowView.visibility = View.GONE

                        // Feedback margins are zeroed only when the list is non-null and
                        // non-empty; otherwise they stay as they are.
                        fragment.newbuildItem.feedbacks?.let { feedbacks ->
                            if (feedbacks.isNotEmpty()) {
                                fragment.binding.feedbackBlock.root.setMargins(0, 0, 0, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the full screen width from system display metrics, not the parent's width. With a 1080
     * px screen and 16 px start and end margins, the text is measured at 1048 px.
     */
    private fun calculateMessageHeight(textView: TextView, text: String): Int {
        val width = (Resources.getSystem().displayMetrics.widthPixels - textView.marginStart)
        return textView.getHeight(width - textView.marginEnd, text)
    }

    /**
     * Returns null when videos is null and Unit otherwise, including for an empty list, in which
     * case the block is not made visible.
     */
    fun setupVideos(): Unit? =
        fragment.newbuildItem.videos?.let { videos ->
            if (videos.isNotEmpty()) {
                fragment.binding.videoBlock.root.visibility = View.VISIBLE

                fragment.binding.videoBlock.title.text =
                    fragment.getString(R.string.video_about, fragment.newbuildItem.name)
                fragment.binding.videoBlock.recyclerView.layoutManager =
                    LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
                // Each tap opens the tapped video by its title and src in the fragment's context.
                fragment.binding.videoBlock.recyclerView.adapter = VideosAdapter(videos) { video ->
                    openVideo(fragment.requireContext(), video.title, video.src)
                }
            }
        }

    /**
     * An empty list leaves the other-offers block untouched.
     */
    fun setupRecommendations(listRecommendation: List<Recommendations>) {
        if (listRecommendation.isNotEmpty()) {
            // The text margin applies only when there are no feedbacks and either there are no
            // also-interesting tabs or the newbuild is sold. It also needs a non-empty about text
            // whose read-more button is gone, i.e. short text. Then 16 dp goes on start, end and
            // bottom.
            if (fragment.newbuildItem.feedbacks.isNullOrEmpty() &&
                (fragment.newbuildItem.alsoInterestingNewbuildsTabs.isNullOrEmpty() ||
                    fragment.isSoldNewbuild())
            ) {
                if (!fragment.newbuildItem.aboutFull.isNullOrEmpty() &&
                    fragment.binding.aboutBlock.buttonOpenMore.isGone
                ) {
                    16.toPx.let { margins ->
                        fragment.binding.otherOffers.text.setMargins(
                            margins,
                            0,
                            margins,
                            margins
                        )
                    }
                }
            }
            // The show-more button always gets 16 dp start and end margins once there are
            // recommendations.
            fragment.binding.otherOffers.showMore.setMargins(
                16.toPx,
                0,
                16.toPx,
                0
            )

            fragment.binding.otherOffers.container.visibility = View.VISIBLE
            fragment.binding.otherOffers.recyclerView.layoutManager =
                LinearLayoutManager(fragment.requireContext())
            fragment.binding.otherOffers.recyclerView.adapter =
                RecommendationsAdapter(
                    listRecommendation,
                    implementationAdapterHandler
                )
            // The first click asks the adapter to show the full list. Only if showFullList returns
            // true does the label change and the listener get replaced by the search one; if it
            // returns false, later clicks call showFullList again.
            fragment.binding.otherOffers.showMore.setOnClickListener {
                // Assumes the adapter is still the RecommendationsAdapter set a few lines above.
                if ((fragment.binding.otherOffers.recyclerView.adapter as RecommendationsAdapter).showFullList()) {
                    fragment.binding.otherOffers.showMore.text =
                        fragment.getString(R.string.go_to_search)

                    fragment.binding.otherOffers.showMore.setOnClickListener {
                        // The query uses this newbuild's stateId and cityId; the other parameters
                        // are fixed.
                        val searchQuery =
                            "state_id=" + fragment.newbuildItem.stateId + "&wo_dupl=1&category=1&realty_type=2&operation_type=1&city_id=" + fragment.newbuildItem.cityId + "&newbuildings=1"
                        val searchResultIntent =
                            getSearchResultSecondaryRealtyIntent(fragment.requireContext().packageManager)

                        // The search screen gets the query, a buy-apartment operation name and a
                        // flag that it was opened from recommendations.
                        searchResultIntent.putExtra("search_str", searchQuery)
                        searchResultIntent.putExtra(
                            "operation_type_name",
                            fragment.getString(R.string.buy_apartment)
                        )
                        searchResultIntent.putExtra("from_recommendations", true)
                        fragment.startActivity(searchResultIntent)
                    }
                }
            }
        }
    }

    fun setupHelpUs() {
        fragment.binding.helpUs.setContent {
            HelpUsContent(fragment).Content()
        }
    }

    /**
     * Content is set only when the newbuild has a non-null, non-empty list of also-interesting
     * tabs; the caller supplies the target ComposeView.
     */
    fun setupAlsoWillBeInterest(composeView: ComposeView) {
        prepareRecommendations(fragment.newbuildItem, fragment.resources)?.let { recommendations ->
            if (recommendations.isNotEmpty()) {
                composeView.setContent {
                    SetupAlsoWillBeInterestTheme(recommendations, fragment)
                }
            }
        }
    }

    fun setupViewedEarlier() {
        fragment.binding.viewedEarlier.setContent {
            ViewedEarlierContent(fragment)()
        }
    }

    /**
     * Content is set only when newbuildsWithPromos maps to a non-empty list; this manager is
     * passed into SalesContent.
     */
    fun setupSales() {
        prepareSales(fragment.newbuildItem, fragment.resources)?.let {
            if (it.isNotEmpty()) {
                fragment.binding.sales.setContent {
                    SalesContent(fragment, it, this).Content()
                }
            }
        }
    }

    /**
     * Returns null when newbuildsWithPromos is null, with one SaleItem per entry. Each item uses
     * only the first promo; with no promos, the promo fields are null.
     */
    private fun prepareSales(response: NewbuildsItem, resources: Resources): List<SaleItem>? {
        return response.newbuildsWithPromos?.map { newbuildItem ->
            val promoText = newbuildItem.promos?.firstOrNull()?.promoText
            val promoShort = newbuildItem.promos?.firstOrNull()?.promoShort
            val dayLeftText = newbuildItem.promos?.firstOrNull()?.dayLeftText
            // Currency and per-square-meter strings are joined by a space and then added after
            // priceFormated, also with a space.
            val pricePerSquareMeter = listOf(
                resources.getString(com.renvotix.resources.R.string.currency_uah),
                resources.getString(com.renvotix.resources.R.string.per_square_meter)
            ).joinToString(" ")
            // Arguments are positional. The address joins city nominative and street with ", ",
            // dropping nulls, so both missing gives an empty string. Day-left and short promo text
            // are upper-cased with Locale.ROOT, so the result does not depend on the device
            // locale.
            SaleItem(
                newbuildItem.newbuildId,
                newbuildItem.name,
                listOf(
                    newbuildItem.priceFormated,
                    pricePerSquareMeter
                ).joinToString(" "),
                listOfNotNull(newbuildItem.city?.nominative, newbuildItem.street).joinToString(", "),
                dayLeftText?.uppercase(Locale.ROOT),
                promoText,
                newbuildItem.img,
                promoShort?.uppercase(Locale.ROOT)
            )
        }
    }

    /**
     * Returns null when there are no tabs. Each tab becomes a SelectModel titled with the tab
     * name, holding one RecommendationItem per newbuild in that tab.
     */
    private fun prepareRecommendations(
        response: NewbuildsItem,
        resources: Resources
    ): List<SelectModel<RecommendationsModel>>? {
        // A missing newbuildId becomes an empty id, and a missing first photo passes "0" to
        // makePhotoUrl. City and street are joined with "," and no space, unlike the sales
        // address.
        return response.alsoInterestingNewbuildsTabs?.map { tab ->
            SelectModel(
                title = tab.name,
                value = RecommendationsModel(
                    tab.newbuilds.map { newbuildItem ->
                        RecommendationItem(
                            id = newbuildItem.newbuildId ?: "",
                            name = newbuildItem.name,
                            imageUrl = Utils().makePhotoUrl(
                                newbuildItem.photos?.firstOrNull()?.photoId ?: "0"
                            ),
                            address = listOfNotNull(
                                newbuildItem.catalogAddress?.cityName,
                                newbuildItem.catalogAddress?.street
                            ).joinToString(separator = ","),
                            price = newbuildItem.priceFormated?.let {
                                // Price is null when priceFormated is null; otherwise it is built
                                // the same way as the sales price.
                                listOf(
                                    newbuildItem.priceFormated,
                                    listOf(
                                        resources.getString(com.renvotix.resources.R.string.currency_uah),
                                        resources.getString(com.renvotix.resources.R.string.per_square_meter)
                                    ).joinToString(" ")
                                ).joinToString(" ")
                            }
                        )
                    }
                )
            )
        }
    }
}
