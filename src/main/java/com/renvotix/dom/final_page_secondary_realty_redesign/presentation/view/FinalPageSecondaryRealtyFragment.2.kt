package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.hide
import com.renvotix.common.util.extension.getAresTypeByCharacteristicId
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.extension.visible
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.SecondaryRealtyHelper
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.AdvertDescriptionBinding
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding

/**
 * This file shows part of the fragment class. This part fills the advert description
 * section of the final page: titles, location, prices, inspection, utp tags, description
 * and advert ids.
 *
 * Members used here, declared in other parts:
 * private fun setupDigitalInspectionBlock(digitalInspection: DigitalInspection, withStateRegisterPlashka: Boolean, digitalInspectionBinding: DigitalInspectionContainerBinding)
 * private fun setUncheckedParams(realtyData: RealtyData)
 * private fun setupAdditionalCharsData(additionalChars: List<AdditionalChars>, isNotBlankDescription: Boolean)
 * private fun setupAdvertDescriptionClick(fragment: FinalPageSecondaryRealtyFragment, realty: Realty, view: View)
 * private fun setInspectedParams(realtyData: RealtyData)
 * private fun formatDateOfInspection(dateString: String): String
 */
class FinalPageSecondaryRealtyFragment :
    BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator,
    UserValidationCallback {

    private fun setupAdvertDescription(realtyData: RealtyData) {
        with(realtyData.realty) {
            val locationBullet = getString(R.string.black_bullet)

            binding.advertDescriptionBinding.apply {
                // titleV2 is preferred, and title is used only when titleV2 is null or empty.
                title.text = if (titleV2.isNullOrEmpty()) this@with.title else titleV2
                // A non-empty fullAddress is used as is. Otherwise city, metro and district are
                // joined with bullets, and blank parts are skipped. With no city the text starts
                // with a bullet.
                locationTitle.text = if (!fullAddress.isNullOrEmpty()) {
                    fullAddress
                } else {
                    StringBuilder().apply {
                        if (!cityName.isNullOrBlank()) {
                            append(cityName)
                        }
                        if (!metroStationName.isNullOrBlank()) {
                            append(locationBullet)
                            append(getString(R.string.metro))
                            append(" ")
                            append(metroStationName)
                        }
                        if (!districtName.isNullOrBlank()) {
                            append(locationBullet)
                            append(getString(R.string.district))
                            append(" ")
                            append(districtName)
                        }
                    }.toString()
                }

                // Price init
                if (advertTypeId == 3 || advertTypeId == 4) {
                    // For advert type ids 3 and 4 the two views swap roles: the hryvnia price goes
                    // in priceUsd and the dollar price in priceUah, and no per-unit price is
                    // appended.
                    priceUsd.text = "${prices?.priceUah} грн"
                    priceUah.text = "${prices?.priceUsd} $"
                } else {
                    priceUsd.text = "${prices?.priceUsd} $"
                    priceUah.text = "${prices?.priceUah} грн"
                    // The per-unit price is appended only when it is positive. toInt() drops the
                    // fraction, so 1500.9 becomes 1500. A null currencyType falls back to "$".
                    if (priceItem > 0F) {
                        priceUah.text = StringBuilder().apply {
                            append(priceUah.text)
                            append(locationBullet)
                            append(priceItem.toInt().getWithThousandSeparator())
                            append(" ")
                            append(currencyType ?: "$")
                            append(" ")
                            append(getAresTypeByCharacteristicId())
                        }
                    }
                }

                // Checked params init
                val isUncheckedParams = if (inspected > 0 || videoInspected > 0) {
                    setInspectedParams(realtyData)
                    checkedParamsBinding.digitalInspectionBinding.rootContainer.updatePadding(top = 0)
                    false
                } else {
                    setUncheckedParams(realtyData)
                    true
                }

                digitalInspection?.let {
                    setupDigitalInspectionBlock(
                        digitalInspection = it,
                        withStateRegisterPlashka = isUncheckedParams,
                        digitalInspectionBinding = checkedParamsBinding.digitalInspectionBinding,
                    )
                }

                // Each utp item inflates and attaches its own plashka. The container is hidden
                // when the list is null or empty.
                utp?.forEach { item ->
                    PlashkaUtpDesignV2Binding.inflate(layoutInflater, utpContainer, true)
                        .textUtpMessage.text = item
                }
                utpContainer.isVisible = !utp.isNullOrEmpty()
                if (description.isNullOrEmpty() && additionalChars.isNullOrEmpty()) {
                    descriptionTitle.hide()
                } else {
                    // The line count is known only after layout, so collapsing is deferred to a
                    // global layout listener. The listener is registered here, before the text is
                    // set.
                    descriptionTitle.viewTreeObserver.addOnGlobalLayoutListener(
                        DescriptionLayoutListener(
                            binding = this,
                            fragment = this@FinalPageSecondaryRealtyFragment,
                        ),
                    )
                    descriptionTitle.text = description
                    // The flag reads the text just assigned. The section can still be shown with a
                    // blank description when only additionalChars are present.
                    setupAdditionalCharsData(
                        additionalChars = additionalChars,
                        isNotBlankDescription = descriptionTitle.text.isNotBlank(),
                    )
                }
                advertCreated.text =
                    "${getString(R.string.advert_created_v2)} ${publishingDate?.let { formatDateOfInspection(it) }}"

                advertId.apply {
                    text = "ID $realtyId"
                    setOnClickListener { view: View ->
                        setupAdvertDescriptionClick(fragment = this@FinalPageSecondaryRealtyFragment, realty = this@with, view = view)
                    }
                }

                advertViews.text = "${getString(R.string.views)} ${realtyViewsCount.getWithThousandSeparator()}"
                inNotepadCount.text = getString(R.string.added_to_favorites, realtyNotepadCount)

                // The location view is shown only when the location is non-null. Nothing here
                // hides it again.
                realtyData.realty.buildingInfo?.buildingLocation?.let {
                    buildingInfoLocation.text = it
                    buildingInfoLocation.visible()
                }
                buildingInfo.also { layout ->
                    realtyData.realty.buildingInfo?.also {
                        SecondaryRealtyHelper.initBuildingInfo(
                            linearLayout = layout,
                            buildingInfo = it,
                            inflater = layoutInflater,
                            isNeedTopInset = true,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Collapses a long description once it is laid out and lets the user expand it again.
 */
private class DescriptionLayoutListener(
    private val binding: AdvertDescriptionBinding,
    private val fragment: FinalPageSecondaryRealtyFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Text longer than five lines is cut to five with an ellipsis, and the show-more control
        // is revealed.
        if (binding.descriptionTitle.lineCount > 5) {
            binding.descriptionTitle.apply {
                maxLines = 5
                ellipsize = TextUtils.TruncateAt.END
                binding.showMore.visible()
                binding.showMore.setOnClickListener {
                    // 999 lines acts as no limit. The control hides once the text is expanded.
                    maxLines = 999
                    binding.showMore.hide()
                }
            }
        }
    }
}
