package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.RecommendationsAdapter
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.events.Event527
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.AdditionalChars
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.core_api.dto.SellerAnswerTime
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.ItemNotCheckedParamBinding
import com.renvotix.resources.databinding.SellerContainerBinding
import java.util.ArrayList
import kotlinx.coroutines.flow.asSharedFlow

@StabilityInferred(parameters = 0)
class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator, UserValidationCallback{

    private lateinit var connectWithUser: ConnectWithUser
    private var isInactiveAdvert: Boolean = false

    private var isNewbuildAsSecondaryRealty: Boolean = false

    private var secondaryRealty: RealtyData? = null
    private var searchString: String = ""
    private var operationTitle: String = ""
    /**
     * The language id is read once when the fragment is created, so later locale changes do not
     * affect rate titles.
     */
    private var langId: Int = LocaleProvider.getLangId()
    /**
     * This form type is passed with every Event527 sent from this fragment.
     */
    private var formType = 201
    private val recommendationsAdapterHandler = RecommendationsAdapterHandler(this)

    private fun setupBlockOfContacts(realtyData: RealtyData) {
        with((getBinding() as FragmentFinalPageSecondaryRealtyBinding).contactsBinding) {

            callForVisitButton.setOnClickListener {
                connectWithUser.startVisitConsultationActivity(true)
            }

            chatButton.setOnClickListener {
                sendEventContactsBlockChatBtnClicked()
                openChat()
            }

            callSellerButton.apply {
                setOnClickListener {
                    // Offline data skips the network check and only shows a toast.
                    if (workWithOfflineData) {
                        showToastOfflineMode()
                        return@setOnClickListener
                    }
                    // The dialog opens and the event is sent only when NetworkMonitor reports the
                    // device online.
                    NetworkMonitor.isOnline(requireContext()) {
                        showPhoneDialog(PositionBlock.PHONE_DIALOG_FINAL_PAGE_CONTACTS_BLOCK_REALTY_PHONE_BUTTON)
                        connectWithUser.sendEventPhoneButtonClicked(EventForm.TYPE_BOARDING_PASS)
                    }
                }
            }
        }

        with((getBinding() as FragmentFinalPageSecondaryRealtyBinding).sellerContainerBinding) {
            phoneButton.apply {
                setOnClickListener {
                    showPhoneDialog(30)
                    connectWithUser.sendEventPhoneButtonClicked(21)
                }
            }
        }

        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).recyclerComplain.setOnClickListener {
            startTellTruthActivity()
        }
    }

    private fun SellerContainerBinding.showRatingOfSeller(realtyData: RealtyData) {
        // The rating block is shown only when a rate is present. Otherwise its visibility is left
        // unchanged.
        realtyData.ownerData.rate?.let { rate ->
            ratingSellerBinding.container.show()
            ratingSellerBinding.customCircleRating
                .setupValue(rate.value)
            ratingSellerBinding.ratingValue
                .text = rate.value.toString()
            // Language id 2 selects titleRu. Every other id falls back to titleUk.
            val rateTitle = if (langId == 2) rate.titleRu else rate.titleUk
            ratingSellerBinding.averageSellerRating.text = rateTitle
            ratingSellerBinding.container.setOnClickListener {
                val intent = Intent(requireContext(), RatingSellerActivity::class.java)
                intent.putExtra("rate_value", rate.value)
                intent.putExtra("rate_title", rateTitle)
                // When rateDetails is null, an empty list is passed, so the rating screen always
                // gets the extra.
                intent.putParcelableArrayListExtra("rate_list", ArrayList(realtyData.ownerData.rateDetails?.toMutableList() ?: arrayListOf()))
                startActivity(intent)
            }
        }
    }

    private fun setupOnlineStatus(sellerAnswerTime: SellerAnswerTime) {
        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).sellerContainerBinding.apply {
            // The indicator is only ever made visible here, never hidden.
            if (sellerAnswerTime.isOnline) {
                onlineStatusIndicator.visibility = View.VISIBLE
            }
            // The offline text reuses the online string followed by the time since the last visit.
            lastVisit.text = if (sellerAnswerTime.isOnline) {
                getString(R.string.online)
            } else {
                "${getString(R.string.online)} ${sellerAnswerTime.timeFromLastVisit}"
            }
        }
    }

    private fun setupConnectWithUserFloatingButtons() {
        with((getBinding() as FragmentFinalPageSecondaryRealtyBinding).connectWithUserFloatingButtons) {
            chatFloatingButton.setOnClickListener {
                // Newbuilds shown as secondary realty open the visit consultation instead of the
                // chat, and no chat-click event is sent.
                if (isNewbuildAsSecondaryRealty) {
                    connectWithUser.startVisitConsultationActivity(true)
                } else {
                    sendEventFloatingChatBtnClicked()
                    openChat()
                }
            }
            callSellerFloatingButton.setOnClickListener {
                showPhoneDialog(29)
                connectWithUser.sendEventPhoneButtonClicked(20)
            }
        }
    }

    private fun openChat() {
        // The chat opens only when NetworkMonitor reports the device online.
        NetworkMonitor.isOnline(requireContext()) { connectWithUser.openChat() }
    }

    private fun setupRecommendationRealty(data: List<Recommendations>?) {
        // A null or empty list leaves the recommendations block hidden and starts no collector.
        data?.let {
            if (it.isNotEmpty()) {
                if (!isInactiveAdvert) {
                    // With more than three items, the button first says "watch more". Only after
                    // showFullList() returns true does it switch to the go-to-search action.
                    if (it.size > 3) {
                        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.showMore.text = getString(R.string.watch_more)
                        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.showMore.setOnClickListener {
                            // The event is skipped while secondaryRealty is null, but the list
                            // still expands.
                            secondaryRealty?.let { realty ->
                                getViewModel().sendEvent527(realty, Event527.ActionBlock.RECOMMENDATION_SHOW_MORE, formType)
                            }
                            if(((getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.recyclerView.adapter as RecommendationsAdapter).showFullList()) {
                                (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.showMore.text = getString(R.string.go_to_search)
                                (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.showMore.setOnClickListener {
                                    // The event is skipped while secondaryRealty is null, but the
                                    // search still opens.
                                    secondaryRealty?.let { realty ->
                                        getViewModel().sendEvent527(realty, Event527.ActionBlock.RECOMMENDATION_GO_TO_SEARCH, formType)
                                    }
                                    val intent = getSearchResultSecondaryRealtyIntent(requireContext().packageManager)
                                    intent.putExtra("search_str", searchString)
                                    intent.putExtra("operation_type_name", operationTitle)
                                    // from_recommendations tells the search screen it was opened
                                    // from this block.
                                    intent.putExtra("from_recommendations", true)
                                    startActivity(intent)
                                }
                            }
                        }
                    } else {
                        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.showMore.text = getString(R.string.go_to_search)
                        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.showMore.setOnClickListener {
                            // The event is skipped while secondaryRealty is null, but the search
                            // still opens.
                            secondaryRealty?.let { realty ->
                                getViewModel().sendEvent527(realty, Event527.ActionBlock.RECOMMENDATION_GO_TO_SEARCH, formType)
                            }
                            val intent = getSearchResultSecondaryRealtyIntent(requireContext().packageManager)
                            intent.putExtra("search_str", searchString)
                            intent.putExtra("operation_type_name", operationTitle)
                            intent.putExtra("from_recommendations", true)
                            startActivity(intent)
                        }
                    }
                }
                (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.container.visibility = View.VISIBLE
                // Inactive adverts use a horizontal list with the button hidden. No button
                // listener is set for them above.
                if (isInactiveAdvert) {
                    (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.recyclerView.apply {
                        setPadding(8.toPx, 0, 8.toPx, 0)
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        adapter = RecommendationsAdapter(
                            it,
                            recommendationsAdapterHandler,
                            RecommendationsAdapter.ViewType.HORIZONTAL
                        )
                        addOnItemTouchListener(RecommendationTouchListener())
                    }
                    (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.showMore.visibility = View.GONE
                    hideLoading()
                } else {
                    (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.recyclerView.adapter = RecommendationsAdapter(it, recommendationsAdapterHandler)
                }
                // A new collector is launched on every call. It only handles loading events while
                // the fragment is resumed.
                lifecycleScope.launchWhenResumed {
                    getViewModel().recommendationsFlow.asSharedFlow().collect { event ->
                        when (event) {
                            is State.Recommendations.ShowLoading -> {
                                (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.loadingLottie.show()
                                (getBinding() as FragmentFinalPageSecondaryRealtyBinding).otherOffers.loadingLottie.playAnimation()
                            }
                            is State.Recommendations.HideLoading -> hideLoading()
                        }
                    }
                }
            }
        }
    }

    private fun setUncheckedParams(realtyData: RealtyData) {
        realtyData.realty.mainChars?.let { parameters ->
            (getBinding() as FragmentFinalPageSecondaryRealtyBinding).advertDescriptionBinding.notCheckedParamsBinding.paramsContainer.show()

            parameters.forEach { parameter ->
                val divider = getString(R.string.black_bullet)
                // A single value takes priority over the values list. When both are missing or
                // empty, a row is still added with empty text.
                val param  = when {
                    !parameter.value.isNullOrEmpty() -> parameter.value!!

                    parameter.values.isNullOrEmpty() -> ""

                    else -> parameter.values!!.joinToString(divider)
                }

                // With attachToRoot set to true, each row is added to paramsContainer. Rows are
                // appended to the existing children and never cleared here.
                val binding = ItemNotCheckedParamBinding.inflate(
                    layoutInflater,
                    (getBinding() as FragmentFinalPageSecondaryRealtyBinding).advertDescriptionBinding.notCheckedParamsBinding.paramsContainer,
                    true
                )

                binding.param.text = param
            }
        }
    }

    private fun setupAdditionalCharsData(
        additionalChars: List<AdditionalChars>?,
        isNotBlankDescription: Boolean
    ) {
        // When the list is null, nothing is appended. Groups are appended to whatever
        // descriptionTitle already shows.
        additionalChars?.let {
            val descriptionTitleText = getString(R.string.black_bullet)
            it.forEachIndexed { index, addChars ->
                val isShowSeparator = index > 0 || (index == 0 && isNotBlankDescription)
                // For example, groupName "G" with items ["a", "b"] at index 0 with no description
                // gives "G: a", then the black_bullet string, then "b". At index 1 the same group
                // is prefixed with "\n\n".
                val descriptionGroup = StringBuilder().apply {
                    if (isShowSeparator) {
                        append("\n").append("\n")
                    }
                    append(addChars.groupName)
                    append(": ")
                    addChars.items?.forEachIndexed { groupItemIndex, addCharsItem ->
                        append(if (groupItemIndex > 0) descriptionTitleText else "").append(addCharsItem)
                    }
                }

                if (isShowSeparator) {
                    // If the span cannot be applied, the same text is appended without styling, so
                    // the group is never lost.
                    try {
                        val stringBuilder = SpannableString(descriptionGroup.toString())
                        // The group text starts with two newlines whenever a separator was added,
                        // so the span over index 1..2 covers only the second newline and sets it
                        // to 22 dp (the true flag means dip). This enlarges the gap between groups
                        // without changing the size of the visible text.
                        stringBuilder.setSpan(
                            AbsoluteSizeSpan(
                                22,
                                true
                            ), 1, 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).advertDescriptionBinding.descriptionTitle.append(stringBuilder)
                    } catch (e: Exception) {
                        (getBinding() as FragmentFinalPageSecondaryRealtyBinding).advertDescriptionBinding.descriptionTitle.append(descriptionGroup.toString())
                    }
                } else {
                    (getBinding() as FragmentFinalPageSecondaryRealtyBinding).advertDescriptionBinding.descriptionTitle.append(descriptionGroup.toString())
                }
            }
        }
    }

    private fun removeSecondaryRealtyByIdFromDao(realtyId: Int) {
        getViewModel().removeSecondaryRealtyByIdFromDao(realtyId)
    }

    private fun insertSecondaryRealtyToDao() {
        // Nothing is stored while secondaryRealty is still null.
        secondaryRealty?.let {
            getViewModel().insertSecondaryRealtyToDao(it)
        }
    }

    fun updateFavouriteButton(inNotepad: Boolean) {
        if (inNotepad) {
            (getBinding() as FragmentFinalPageSecondaryRealtyBinding).advertDescriptionBinding.favouriteButton.apply {
                text = getString(R.string.in_favourites)
                // The heart icon is placed in the end slot, which follows the layout direction.
                setCompoundDrawablesRelative(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_i16_heart_on_black_bold),
                    null
                )
            }
        } else {
            (getBinding() as FragmentFinalPageSecondaryRealtyBinding).advertDescriptionBinding.favouriteButton.apply {
                text = getString(R.string.into_favourites)
                // The heart icon is placed in the end slot, which follows the layout direction.
                setCompoundDrawablesRelative(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_i16_heart_off_black_bold),
                    null
                )
            }
        }
    }
}
