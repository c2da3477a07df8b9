package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.CircleTransform
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.setHiddenPhone
import com.renvotix.common.util.show
import com.renvotix.core_api.dto.DigitalInspection
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.ButtonPhoneBinding
import com.renvotix.resources.databinding.DigitalInspectionContainerBinding
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.ItemCheckedParamBinding
import com.renvotix.resources.databinding.ItemUserSpecifiedParameterBinding
import com.squareup.picasso.Picasso

class FinalPageSecondaryRealtyFragment :
    BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator,
    UserValidationCallback {

    private var isNewbuildAsSecondaryRealty = false
    /**
     * -1 is the default until set. It is used as is in the realtor link and in the commercial
     * package request.
     */
    private var userIdAdvert = -1
    /**
     * Only values above 0 count as an agency in the adverts-count check.
     */
    private var agencyId = 0

    /**
     * Настраиваем данные блока продавца
     */
    private fun setupBlockOfContacts(realtyData: RealtyData) {
        with(binding.sellerContainerBinding) {
            val hasInspectedRealtor = realtyData.ownerData.isInspectedRealtor
            if (hasInspectedRealtor) {
                inspectedRealtorBinding.inspectedRealtor.visibility = View.VISIBLE
                sellerContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_verification_design_v2))
            } else {
                inspectedRealtorBinding.inspectedRealtor.visibility = View.GONE
                // The type title is shown only for non-inspected sellers. When userTypeName is
                // null it falls back to the generic seller string.
                sellerTitle.text = realtyData.ownerData.userTypeName ?: getString(R.string.seller)
                sellerTitle.visibility = View.VISIBLE
            }

            val userLink = "https://listings.example/realtor-${userIdAdvert}.html"

            val name = realtyData.ownerData.name
            val isUserNameExisting = !name.isNullOrEmpty()
            sellerName.text = if (isUserNameExisting) name else getString(R.string.name_not_specified)
            sellerName.visibility = View.VISIBLE
            // The null check lets name be smart-cast to a non-null String inside the listener. An
            // empty name leaves sellerName unclickable.
            if (name != null && isUserNameExisting) {
                sellerName.setOnClickListener {
                    openRealtorPage(name, userLink)
                }
            }

            // Аватар
            val userAvatar = realtyData.ownerData.avatar
            // Without an avatar nothing is loaded and no click listener is set.
            if (!userAvatar.isNullOrBlank()) {
                Picasso.get()
                    .load(makeImageUrl(userAvatar))
                    .transform(CircleTransform())
                    .error(R.drawable.ic_avatar_unknown)
                    .into(avatar)

                // The avatar stays clickable whenever an avatar URL exists, even without a name.
                // orEmpty passes "" in that case.
                avatar.setOnClickListener {
                    openRealtorPage(realtyData.ownerData.name.orEmpty(), userLink)
                }
            }

            // A null or non-numeric agency id counts as 0, meaning no agency. Without an agency,
            // the rating appears only if the callback reports a commercial package for
            // userIdAdvert.
            val isAgencyLinkExists = (realtyData.agencyData.agencyId?.toIntOrNull() ?: 0) > 0
            if (isAgencyLinkExists) {
                showRatingOfSeller(realtyData)
            } else {
                viewModel.getUserCommercialPackage(userIdAdvert) { isRiaPlus ->
                    if (isRiaPlus) showRatingOfSeller(realtyData)
                }
            }

            // Chat and visit/consultation exclude each other. Offline data hides all three
            // buttons.
            val chatsAvailable = !workWithOfflineData && !isNewbuildAsSecondaryRealty
            chatButton.visibility = if (chatsAvailable) View.VISIBLE else View.GONE

            val isVisitAvailable = !workWithOfflineData && isNewbuildAsSecondaryRealty
            visitButton.visibility = if (isVisitAvailable) View.VISIBLE else View.GONE
            consultationButton.visibility = if (isVisitAvailable) View.VISIBLE else View.GONE

            // Click listeners are set only for online data, matching the visibility rules above.
            if (!workWithOfflineData)
                if (isNewbuildAsSecondaryRealty) {
                    visitButton.setOnClickListener {
                        openVisitRealtiFragment()
                    }
                    consultationButton.setOnClickListener {
                        openAddConsultationFragment()
                    }
                } else {
                    chatButton.setOnClickListener {
                        openChat()
                    }
                }

            if (realtyData.ownerData.worksWithSite.isNullOrBlank().not()) {
                workWithRia.visibility = View.VISIBLE
                workWithRia.text = realtyData.ownerData.worksWithSite
            }

            // This overwrites the text set just above with the work_with_site prefix and the
            // trimmed value.
            if (realtyData.ownerData.worksWithSite.isNullOrBlank().not()) {
                workWithRia.visibility = View.VISIBLE
                workWithRia.text =
                    "${getString(R.string.work_with_site)} ${realtyData.ownerData.worksWithSite?.trim()}"
            }

            // The adverts count needs at least one realty and a positive agency id, taken from
            // either the field or agencyData.
            if (realtyData.realty.allRealtiesCount > 0 && (agencyId > 0 || (realtyData.agencyData.agencyId?.toIntOrNull() ?: 0) > 0)) {
                sellerAdvertsCount.apply {
                    text = resources.getQuantityString(
                        R.plurals.total_seller_adverts,
                        realtyData.realty.allRealtiesCount,
                        realtyData.realty.allRealtiesCount
                    )
                    visibility = View.VISIBLE

                    setOnClickListener {
                        openSellerAdverts()
                    }
                }
            }

            val phones = realtyData.ownerData.phones
            if (!phones.isNullOrEmpty()) {

                val phonesAmount = phones.size
                val hasCustomPrice = realtyData.ownerData.hasCustomCallPrice
                // С индивидуальной ценой звонка показывается только первый телефон
                for ((index, phone) in phones.withIndex()) {
                    // attachToRoot is false so that layoutParams come from phoneContainer while
                    // the margin is set. The view is added explicitly below.
                    val phoneBtn = ButtonPhoneBinding.inflate(
                        layoutInflater,
                        binding.sellerContainerBinding.phoneContainer,
                        false
                    ).apply {
                        phoneButton.apply {
                            setHiddenPhone(phone)

                            // Every button except the last gets a 16dp bottom margin, so the
                            // spacing appears only between buttons. The cast throws if
                            // phoneContainer does not supply LinearLayoutCompat.LayoutParams.
                            if (index != phonesAmount - 1) {
                                (layoutParams as LinearLayoutCompat.LayoutParams).setMargins(
                                    0,
                                    0,
                                    0,
                                    16.toPx
                                )
                            }
                        }

                        phoneButton.setOnClickListener {
                            callPrompt(it)
                        }
                    }
                    binding.sellerContainerBinding.phoneContainer.addView(phoneBtn.root)
                    // With a custom call price the loop stops after adding the first button. The
                    // margin check above still compares against the full list size.
                    if (hasCustomPrice) break
                }
            }

            complainToUser.setOnClickListener { view ->
                view.findNavController()
                    .navigate(
                        FinalPageSecondaryRealtyFragmentDirections.actionFinalPageSecondaryRealtyFragmentToComplaintToUserFragment()
                    )
            }
        }
    }

    /**
     * Настраиваем отображение ЭК в зависимости от того привязан этот блок
     * к бэйдажу "Проверено регистратором" или к блоку "ЭК"
     */
    private fun setupDigitalInspectionBlock(
        digitalInspection: DigitalInspection,
        withStateRegisterPlashka: Boolean,
        digitalInspectionBinding: DigitalInspectionContainerBinding
    ) {
        // A missing or blank inspection date leaves the whole block, including the state-register
        // badge, untouched.
        if (digitalInspection.inspectedAt.isNullOrBlank()) return

        if (withStateRegisterPlashka) {
            val checkedBadgeBinding = binding.advertDescriptionBinding.checkedParamsBinding
            // The "checked in state register" badge is shown only when the caller ties this block
            // to it. Its text is uppercased.
            checkedBadgeBinding.rootContainer.show()
            checkedBadgeBinding.inspectedRealtyBinding.inspectedRealty.text =
                getString(R.string.checked_in_state_register).uppercase()
        }
        digitalInspectionBinding.rootContainer.visibility = View.VISIBLE

        // отображение времени последней проверки ЭК
        digitalInspection.inspectedAt?.let { dateString ->
            if (dateString.isNotBlank()) {
                digitalInspectionBinding.lastDigitalInspectionDate.text =
                    getString(
                        R.string.last_inspection,
                        formatDigitalInspectionDate(dateString)
                    )
                digitalInspectionBinding.lastDigitalInspectionDate.visibility = View.VISIBLE
                digitalInspectionBinding.digitallyInspected.visibility = View.VISIBLE
            }
        }

        setupDigitalInspectionValues(digitalInspection, digitalInspectionBinding)

        // если ЭК не содержит данных, то показать соответствующий лейбл
        digitalInspectionBinding.noDataFound.text = getString(
            if (digitalInspection.onlyPlotData) {
                R.string.no_information_in_electronic_register_about_home
            } else {
                R.string.no_information_in_electronic_register
            }
        )
        // The label shows for empty data and also when only plot data exists. The text chosen
        // above covers both cases.
        digitalInspectionBinding.noDataFound.visibility =
            if (digitalInspection.emptyData || digitalInspection.onlyPlotData) View.VISIBLE else View.GONE
    }

    private fun setupDigitalInspectionValues(
        digitalInspection: DigitalInspection,
        digitalInspectionBinding: DigitalInspectionContainerBinding
    ) {
        if (digitalInspection.cadastralNumber.isNullOrEmpty().not()) {
            // With attachToRoot true, each row is added to digitalValuesContainer at once. The
            // childCount checks at the end rely on this.
            ItemCheckedParamBinding.inflate(
                layoutInflater,
                digitalInspectionBinding.digitalValuesContainer,
                true
            ).apply {
                val cadastralBuilder = StringBuilder()

                // Elements are appended with no separator.
                digitalInspection.cadastralNumber?.forEach {
                    cadastralBuilder.append(it)
                }
                inspectedParam.text =
                    "${getString(R.string.cadastral_number)}: $cadastralBuilder"
            }
        }

        if (digitalInspection.registrationNumber.isNullOrEmpty().not()) {
            ItemCheckedParamBinding.inflate(
                layoutInflater,
                digitalInspectionBinding.digitalValuesContainer,
                true
            ).apply {
                val registrationNumberBuilder = StringBuilder()
                digitalInspection.registrationNumber?.forEach {
                    registrationNumberBuilder.append(it)
                }
                inspectedParam.text =
                    "${getString(R.string.registration_number)}: $registrationNumberBuilder"
            }
        }

        if (digitalInspection.grouped.isNullOrEmpty().not()) {
            digitalInspection.grouped?.forEach { digitalInspectionItem ->
                digitalInspectionItem.values?.let {
                    val bullet = getString(R.string.black_bullet)

                    val builder = StringBuilder().apply {
                        // A bullet goes before every element except the first, so ["a", "b", "c"]
                        // becomes "a<bullet>b<bullet>c".
                        it.forEachIndexed { index, value ->
                            append("${if (index > 0) bullet else ""}$value")
                        }
                    }
                    ItemCheckedParamBinding.inflate(
                        layoutInflater,
                        digitalInspectionBinding.digitalValuesContainer,
                        true
                    ).apply {
                        // The row is still inflated when the joined text is blank. In that case it
                        // keeps its default text.
                        if (builder.toString().isNotBlank()) {
                            inspectedParam.text = "$builder:"
                        }
                        digitalInspectionItem.incorrectValues?.let { incorrectFeatures ->
                            builder.clear()
                            incorrectFeatures.forEachIndexed { index, value ->
                                builder.append(
                                    "${if (index > 0) bullet else ""}$value"
                                )
                            }
                            // Incorrect values get their own row, placed right after the row of
                            // checked values.
                            ItemUserSpecifiedParameterBinding.inflate(
                                layoutInflater,
                                digitalInspectionBinding.digitalValuesContainer,
                                true
                            ).apply {
                                param.text = builder.toString()
                            }
                        }
                    }
                }
                digitalInspectionItem.value?.let {
                    if (it.isNotBlank()) {
                        ItemCheckedParamBinding.inflate(
                            layoutInflater,
                            digitalInspectionBinding.digitalValuesContainer,
                            true
                        ).apply {
                            inspectedParam.text = digitalInspectionItem.value
                        }
                        digitalInspectionItem.incorrectValue?.takeIf { value -> value.isNotBlank() }?.let { incorrectValue ->
                            ItemUserSpecifiedParameterBinding.inflate(
                                layoutInflater,
                                digitalInspectionBinding.digitalValuesContainer,
                                true
                            ).apply {
                                param.text = incorrectValue
                            }
                        }
                    }
                }
            }
        }

        if (digitalInspection.main.isNullOrEmpty().not()) {
            // matches() needs the whole value to fit: four, two and two word characters separated
            // by hyphens. Only such values go through formatDigitalInspectionDate.
            val pattern = Regex("\\w{4}-\\w{2}-\\w{2}")

            digitalInspection.main?.forEach { propertyCharacteristic ->
                ItemCheckedParamBinding.inflate(
                    layoutInflater,
                    digitalInspectionBinding.digitalValuesContainer,
                    true
                ).apply {
                    inspectedParam.text =
                        "${propertyCharacteristic.title}: ${
                            if (propertyCharacteristic.value?.matches(pattern) == true) {
                                formatDigitalInspectionDate(propertyCharacteristic.value!!)
                            } else {
                                propertyCharacteristic.value
                            }
                        }"
                }
            }
        }
        digitalInspectionBinding.digitalValuesContainer.visibility =
            if (digitalInspectionBinding.digitalValuesContainer.childCount > 0) View.VISIBLE else View.GONE
        // A DigitalValuesLayoutListener is attached only when there are more than five rows. It
        // receives the container, the binding and this fragment.
        if (digitalInspectionBinding.digitalValuesContainer.childCount > 5) {
            digitalInspectionBinding.digitalValuesContainer.viewTreeObserver.addOnGlobalLayoutListener(
                DigitalValuesLayoutListener(
                    digitalInspectionBinding.digitalValuesContainer,
                    digitalInspectionBinding,
                    this
                )
            )
        }
    }
}
