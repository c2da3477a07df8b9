package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.connectWithUser.ConnectWithUser
import com.renvotix.common.connectWithUser.dto.AdvertParams
import com.renvotix.common.connectWithUser.dto.DeveloperAddress
import com.renvotix.common.connectWithUser.dto.NewbuildItem
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.util.extension.isThisYear
import com.renvotix.common.util.extension.parseAndFormatDateForUi
import com.renvotix.common.util.extension.parseAndFormatDateWithYearForUi
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.hide
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.SellerAnswerTime
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.SecondaryRealtyActivityMediator
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding

class FinalPageSecondaryRealtyFragment :
    BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(), AddToViewedMediator,
    UserValidationCallback {
    private var isNewbuildAsSecondaryRealty: Boolean = false
    private var referalId: Int = 0
    private var secondaryRealty: RealtyData? = null
    private var formType: Int = 201
    private var sellerAnswerTime: SellerAnswerTime? = null
    private var connectWithUser: ConnectWithUser? = null
    private lateinit var advertParams: AdvertParams
    private var toolbarHandler: ToolbarHandler? = null
    private var isBottomPhoneChatShow: Boolean = true
    private var isInactiveAdvert: Boolean = false
    private var activityMediator: SecondaryRealtyActivityMediator? = null
    private var userIdAdvert: Int = -1

    /**
     * Shows the checks block. The general and video parts are filled independently, so both can
     * appear together.
     */
    private fun setInspectedParams(realtyData: RealtyData) {
        binding.advertDescriptionBinding.checkedParamsBinding.apply {
            rootContainer.visibility = View.VISIBLE
            // A null or empty plaque title falls back to the video inspection plate title, which
            // may itself be null.
            inspectedRealtyBinding.inspectedRealty.text =
                if (!realtyData.realty.inspectedPlaqueTitle.isNullOrEmpty()) realtyData.realty.inspectedPlaqueTitle
                else realtyData.realty.videoInspection?.plateTitle
            if (realtyData.realty.inspected > 0) setGeneralInspectedParams(realtyData)
            if (realtyData.realty.videoInspected > 0) setVideoInspectedParams(realtyData)
        }
    }

    private fun formatDateOfInspection(dateString: String?): String? {
        // Current-year dates are shown without the year, older ones with it.
        return if (dateString.isThisYear()) dateString.parseAndFormatDateForUi()
        else dateString.parseAndFormatDateWithYearForUi()
    }

    private fun formatDigitalInspectionDate(dateString: String?): String? {
        return dateString.parseAndFormatDateWithYearForUi()
    }

    /**
     * Branch order sets priority: a sale date wins over the delete flag, and both win over publish
     * type 13. isBottomPhoneChatShow is set here and read later in initConnectWithUser, so this
     * must run first for the buttons flag to match.
     */
    private fun setupInactiveAdvert(realtyData: RealtyData) {
        when {
            realtyData.realty.saleDate.isNullOrBlank().not() -> {
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.visibility =
                    View.VISIBLE
                binding.imageContainerBinding.dimView.visibility = View.VISIBLE
                hideUiOwnOrInactiveAdvert()
                isBottomPhoneChatShow = false
                isInactiveAdvert = true
                changePositionOfViewsByInactiveAdvert()
                // Types 3 and 4 replace the sold text with the rented text. Other types keep the
                // text from the layout.
                if (realtyData.realty.advertTypeId == 3
                    || realtyData.realty.advertTypeId == 4
                ) {
                    binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.text =
                        this.getString(R.string.dom_was_rent_v2)
                }
            }

            realtyData.realty.isDelete != 0 -> {
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.visibility =
                    View.VISIBLE
                binding.imageContainerBinding.dimView.visibility = View.VISIBLE
                hideUiOwnOrInactiveAdvert()
                changePositionOfViewsByInactiveAdvert()
                isInactiveAdvert = true
                isBottomPhoneChatShow = false
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.text =
                    this.getString(R.string.dom_was_deleted_v2)
            }

            // Contact UI is hidden, but there is no plaque, no dim view and no reordering.
            realtyData.realty.advertPublishType == 13 -> {
                hideUiOwnOrInactiveAdvert()
                isBottomPhoneChatShow = false
            }

            else -> {
                isBottomPhoneChatShow = true
                binding.imageContainerBinding.soldPlashkaBinding.plashkaSoldText.visibility =
                    View.GONE
                binding.imageContainerBinding.dimView.visibility = View.GONE
            }
        }
    }

    /**
     * Moves the offer and subscribe blocks to the top of advertLayout, under a spacer as tall as
     * the toolbar.
     */
    private fun changePositionOfViewsByInactiveAdvert() {
        val typedValue = TypedValue()
        // If actionBarSize does not resolve, the spacer is only the toolbar's top padding tall.
        var heightOfToolbar = 0
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        ) {
            heightOfToolbar +=
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
        toolbarHandler?.toolBar?.let { toolbar -> heightOfToolbar += toolbar.paddingTop }
        val emptySpaceView = View(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightOfToolbar)
        }
        // The toolbar switch waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            activityMediator?.toolbarMediator?.setWhiteToolbarAndStatusBar()
        }
        val otherOffersBinding = binding.otherOffers.root
        val subscribeNewOffers = binding.subscribeNewOffers.root
        val subscribeThanksBinding = binding.subscribeThanks.root
        // The views are removed first because a view that already has a parent cannot be added
        // again.
        binding.advertLayout.removeView(otherOffersBinding)
        binding.advertLayout.removeView(subscribeNewOffers)
        binding.advertLayout.removeView(subscribeThanksBinding)
        // Each view goes in at index 0, so the last one added ends up on top. The final order is
        // spacer, subscribeNewOffers, subscribeThanks, otherOffers, then the rest of the layout.
        binding.advertLayout.addView(otherOffersBinding, 0)
        binding.advertLayout.addView(subscribeThanksBinding, 0)
        binding.advertLayout.addView(subscribeNewOffers, 0)
        binding.advertLayout.addView(emptySpaceView, 0)
    }

    private fun hideUiOwnOrInactiveAdvert() {
        binding.advertTruth.container.hide()
        binding.sellerContainerBinding.sellerContainer.hide()
        binding.connectWithUserBinding.buttonsContainer.hide()
        binding.checkingEverySellerBinding.rootContainer.hide()
        // The padding is posted so it is applied after the layout's pending work on the main
        // thread.
        binding.advertLayout.post {
            binding.advertLayout.setPadding(0, 0, 0, 16.toPx)
        }
    }

    /**
     * When secondaryRealty is null, the builder gets no advert params and advertParams stays
     * uninitialized.
     */
    private fun initConnectWithUser() {
        val connectWithUserBuilder = ConnectWithUser.Builder()
            .activeActivity(requireActivity())
        secondaryRealty?.let { realtyData ->
            val realty = realtyData.realty
            // Null numeric newbuild fields become 0, and isRealtyFound is always true.
            val newbuildData: NewbuildItem? = realty.newbuild?.let {
                NewbuildItem(
                    it.name.orEmpty(),
                    DeveloperAddress(
                        address = it.developerAddress?.address,
                        dayFrom = it.developerAddress?.dayFrom,
                        dayTo = it.developerAddress?.dayTo,
                        timeFrom = it.developerAddress?.timeFrom,
                        timeTo = it.developerAddress?.timeTo,
                        saturdayTimeTo = it.developerAddress?.saturdayTimeTo,
                        saturdayTimeFrom = it.developerAddress?.saturdayTimeFrom,
                        sundayTimeFrom = it.developerAddress?.sundayTimeFrom,
                        sundayTimeTo = it.developerAddress?.sundayTimeTo,
                        isRealtyFound = true,
                        schedule = it.developerAddress?.schedule.orEmpty()
                    ),
                    null,
                    null,
                    it.newbuildId?.toInt() ?: 0,
                    it.newbuildUrl,
                    0,
                    0,
                    it.calls?.toInt() ?: 0,
                    it.commercial?.toInt() ?: 0,
                    it.showPhone,
                    false,
                    it.showRequest,
                    emptyList(),
                    it.cityId?.toInt() ?: 0,
                    it.stateId?.toInt() ?: 0,
                    0
                )
            }
            advertParams = AdvertParams.Builder()
                .secureKey(realty.secureKey ?: "")
                .advertId(realty.realtyId?.toIntOrNull() ?: 0)
                .chatAdvertType(1)
                .advertTitle(realty.titleV2 ?: "")
                .advertOwnerId(userIdAdvert)
                .priceUsdFormatted(realty.prices?.priceUsd ?: "")
                .priceUahFormatted(realty.prices?.priceUah ?: "")
                .advertLink(
                    with(realty.beautifulUrl) {
                        // Prefix the link with the user language unless it already starts with one
                        if (this != null && !this.contains("^/?\\w{2}/".toRegex())) {
                            val locale = LocaleProvider.getUserLocale()
                            "${locale.language}/${this}"
                        } else {
                            this
                        }
                    }.orEmpty()
                )
                .isInspectedRealtor(realtyData.ownerData.isInspectedRealtor)
                .isSellerOnline(sellerAnswerTime?.isOnline ?: false)
                .sellerLastVisit(sellerAnswerTime?.timeFromLastVisit.orEmpty())
                .sellerName(realtyData.ownerData.name.orEmpty())
                .sellerType(realtyData.ownerData.userTypeName ?: this.getString(R.string.seller))
                .sellerAvatar(makeImageUrl(realtyData.ownerData.avatar))
                .isNewbuildAsSecondaryRealty(isNewbuildAsSecondaryRealty)
                .isInspectedRealty(realty.inspected == 1)
                .isCalltracking(realtyData.realty.isCalltracking == 1)
                .isButtonsVisible(isBottomPhoneChatShow)
                .secureKey(realty.secureKey.orEmpty())
                .callPrice(realty.callPrice?.toInt() ?: 0)
                .hasCustomCallPrice(realtyData.ownerData.hasCustomCallPrice)
                .refferalId(referalId)
                .formType(formType)
                .realtyData(realtyData)
                .phoneDataList(ConnectWithUser.phonesToPhoneData(realtyData.ownerData.phones))
                .callConversionValue(realty.newbuild?.callConversionValue ?: 0.0f)
                .setNewbuild(newbuildData)
                .build()
            connectWithUserBuilder.advertParams(advertParams)
        }
        connectWithUser = connectWithUserBuilder.build()
    }
}
