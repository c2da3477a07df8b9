package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.constants.UserAction
import com.renvotix.common.events.Event315
import com.renvotix.common.events.Event316
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.visible
import com.renvotix.core_api.dto.Realty
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.SellerAnswerTime
import com.renvotix.dom.composesystem.element.button.ButtonIconElevated
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel.SubscribeCheckStatus
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel.SubscribeStatus
import com.renvotix.dom.resources.customViewElements.StarRangeBarBlack
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding

/**
 * Final page for a secondary realty advert. It also acts as the callback for viewed-tracking and
 * user validation.
 */
class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator, UserValidationCallback {

    private var realtyId = 0
    private var secondaryRealty: RealtyData? = null
    private var sellerAnswerTime: SellerAnswerTime? = null

    private var searchString: String = ""
    /**
     * Sent as the form type in both share events.
     */
    private var formType = 201

    private lateinit var rateFinalPageLauncher: ActivityResultLauncher<Intent>

    private fun setupListeners() {
        binding.apply {
            sendFeedback.containerMarks.setOnRangeBarChangeListener(object :
                StarRangeBarBlack.StarRangeBarChangeListener {
                override fun onStarRatingChange(rating: Int) {
                    // rateFinalPageLauncher is lateinit, so it must be registered before the user
                    // can touch the stars. Otherwise this throws
                    // UninitializedPropertyAccessException.
                    rateFinalPageLauncher.launch(Intent(requireContext(), RateActivity::class.java).apply {
                        putExtra("stars_count", rating)
                        putExtra("search_str", searchString)
                        putExtra("page_type", "FinalPageSecondaryRealty Android")
                    })
                }
            })

            // The pager has no height until it is laid out, so the scroll listener waits for the
            // first layout pass that gives a real height.
            imageContainerBinding.pagerContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val height = binding.imageContainerBinding.pagerContainer.height

                    // Early layout passes can report 0. The listener stays attached until a
                    // non-zero height arrives.
                    if (height == 0) return

                    // Removed before adding the scroll listener. Leaving it attached would add
                    // another ScrollChangeListener on every later layout pass.
                    binding.imageContainerBinding.pagerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The measured height is captured once. If the pager is resized later, the
                    // listener keeps the old value.
                    binding.scrollView.addVerticalScrollChangeListener(
                        ScrollChangeListener(
                            imageSliderHeight = height,
                            callback = this@FinalPageSecondaryRealtyFragment
                        )
                    )
                }
            })

            advertDescriptionBinding.shareButton.setOnClickListener {
                // Does nothing while secondaryRealty is still null, so taps before the data
                // arrives are dropped.
                secondaryRealty?.let { realty ->
                    recommendAdvert(realty)

                    // Inside this block, realtyId is the receiver's nullable property, not the
                    // fragment's Int field.
                    with(realty.realty) {
                        EventSender.send(
                            Event315.Builder()
                                .setAgencyId(agencyId)
                                .setOwnerId(userId)
                                .setProposalId(realtyId?.toIntOrNull() ?: 0)
                                .setSocialType(2)
                                .setFormType(formType)
                                .build()
                        )
                    }
                }
            }

            advertDescriptionBinding.favouriteButton.setOnClickListener {
                addRemoveNotepad(realtyId, callback = NotepadCallback(this@FinalPageSecondaryRealtyFragment))
            }
        }
    }

    private fun setupMapLocationButton(realty: Realty) {
        // Both coordinates must be strictly positive, so 0 is treated as missing. The button is
        // only ever shown here, never hidden, so a later emission without coordinates leaves it as
        // it was.
        if (realty.latitude > 0 && realty.longitude > 0) {
            binding.imageContainerBinding.mapLocationComposeView.show()
            binding.imageContainerBinding.mapLocationComposeView.setContent { MapLocationButton() }
        }
    }

    @Composable
    private fun MapLocationButton() {
        DomTheme {
            ButtonIconElevated(iconId = R.drawable.ic_location, onClick = MapLocationClick(this))
        }
    }

    private fun sendEventsShareAdvertClick(realtyData: RealtyData) {
        EventSender.sendAnalytic("share_advert")
        EventSender.send(with(realtyData.realty) {
            Event315.Builder()
                .setAgencyId(agencyId)
                .setOwnerId(userId)
                .setProposalId(realtyId?.toIntOrNull() ?: 0)
                .setSocialType(1)
                .setFormType(formType)
                .build()
        })
    }

    /**
     * Same payload as sendEventRemovedFromNotepadSlonik, except for the user action.
     */
    internal fun sendEventAddedToNotepadSlonik(realtyData: RealtyData, notepadPosition: NotepadPosition) {
        EventSender.send(with(realtyData.realty) {
            Event316.Builder()
                .setRealtyOperationTypeId(advertTypeId)
                .setRealtyCheck(inspected)
                .setRealtyCategoryId(realtyTypeParentId)
                .setProposalId(realtyId?.toIntOrNull() ?: 0)
                .setOwnerId(userId)
                .setAgencyId(agencyId)
                .setNotepadPosition(notepadPosition)
                .setUserAction(UserAction.ADD)
                .build()
        })
    }

    internal fun sendEventRemovedFromNotepadSlonik(realtyData: RealtyData, notepadPosition: NotepadPosition) {
        EventSender.send(
            with(realtyData.realty) {
                Event316.Builder()
                    .setRealtyOperationTypeId(advertTypeId)
                    .setRealtyCheck(inspected)
                    .setRealtyCategoryId(realtyTypeParentId)
                    .setProposalId(realtyId?.toIntOrNull() ?: 0)
                    .setOwnerId(userId)
                    .setAgencyId(agencyId)
                    .setNotepadPosition(notepadPosition)
                    .setUserAction(UserAction.REMOVE)
                    .build()
            }
        )
    }

    private fun setupObservables() {
        with(getViewModel()) {
            // Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is
            // destroyed and never touch a dead binding.
            recommendationsRealty.observe(viewLifecycleOwner) {
                setupRecommendationRealty(data = it.data.realtyRecommendations.items)
            }

            secondaryRealty.observe(viewLifecycleOwner) { realty ->
                setupSecondaryRealty(realtyData = realty)
            }

            newBuildParams.observe(viewLifecycleOwner) { newbuildRealty ->
                setupNewbuildData(newbuildRealty)
            }

            internetInspectorInfo.observe(viewLifecycleOwner) {
                setInternetInspectorInfo(inspectorData = it)
            }

            // The promo menu becomes visible only after statistics parameters arrive.
            statisticsParameters.observe(viewLifecycleOwner) { params ->
                binding.promoMenu.visible()
                binding.promoMenu.setContent { PromoMenu(statisticsParams = params) }
            }

            subscribeCheckStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    SubscribeCheckStatus.True -> {
                        binding.subscribeNewOffers.container.visibility = View.GONE
                        binding.subscribeThanks.container.visibility = View.VISIBLE
                    }
                    SubscribeCheckStatus.False -> {
                        binding.subscribeNewOffers.container.visibility = View.VISIBLE
                        binding.subscribeThanks.container.visibility = View.GONE
                    }
                    else -> {
                        binding.subscribeNewOffers.container.visibility = View.GONE
                        binding.subscribeThanks.container.visibility = View.GONE
                    }
                }
            }


            subscribeStatus.observe(viewLifecycleOwner) { status ->
                when (status) {
                    SubscribeStatus.Success -> {
                        showSubscribeSuccessfulMessage()
                    }
                    SubscribeStatus.Exist -> {
                        showSubscribeExistMessage()
                    }
                    SubscribeStatus.Error -> {
                        showSubscribeErrorMessage()
                    }
                    SubscribeStatus.MaxCount -> {
                        showMessageSubscribeMaxCount()
                    }
                    else -> {}
                }
            }

            sellerAnswerTime.observe(viewLifecycleOwner) {
                // Cached on the fragment as well as rendered, so later code can read the last
                // value.
                this@FinalPageSecondaryRealtyFragment.sellerAnswerTime = it
                setupOnlineStatus(it)
            }

            basicParameters.observe(viewLifecycleOwner) {
                setupMapLocationButton(it.realty)
            }

            qualityRecommendations.observe(viewLifecycleOwner) {
                setupQualityRecommendations(qualityRecommendations = it)
            }
        }
    }

}
