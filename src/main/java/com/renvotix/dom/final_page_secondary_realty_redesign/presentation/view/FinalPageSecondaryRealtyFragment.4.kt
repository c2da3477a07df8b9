package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.AdapterHandler
import com.renvotix.common.adapters.v2.RecommendationsAdapter
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.extension.toStringTrimZero
import com.renvotix.common.util.isAdvertFromDeveloper
import com.renvotix.core_api.dto.NewbuildRealty
import com.renvotix.core_api.dto.PartPayment
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.core_api.dto.Recommendations
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel.FinalPageSecondaryRealtyViewModel
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import com.renvotix.resources.databinding.ItemShortPlanInfoBinding
import com.renvotix.resources.databinding.PlashkaUtpDesignV2Binding

@StabilityInferred(parameters = 0)
class FinalPageSecondaryRealtyFragment :
    BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator, UserValidationCallback {

    companion object {
        /**
         * Preference key that counts how many times the video tooltip was shown.
         */
        private const val VIDEO_TOOLTIP_COUNT_SHOWN_KEY = "video_tooltip_count_showed"
    }

    private var realtyId: Int = 0
    private var secondaryRealty: RealtyData? = null

    val notepadRecommendationLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // A missing extra gives 0, which is still passed to updateNotepadIcon.
                val advertId = data.getIntExtra("advert_id_notepad", 0)
                (binding?.otherOffers?.recyclerView?.adapter as RecommendationsAdapter)
                    .updateNotepadIcon(advertId)
            }
        }
    }
    private val rateFinalPageLauncher =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                // A rating sent successfully hides the feedback block.
                Activity.RESULT_OK -> {
                    binding?.sendFeedback?.container?.visibility = View.GONE
                }
                // A cancelled rating may still return the chosen stars; 0 means none were picked,
                // and the current selection is kept.
                Activity.RESULT_CANCELED -> {
                    val data = activityResult.data
                    if (data != null) {
                        val starsCount = data.getIntExtra("stars_count", 0)
                        if (starsCount > 0) {
                            binding?.sendFeedback?.containerMarks?.setSelectedStars(starsCount)
                        }
                    }
                }
            }
        }

    private val loginInternetInspectorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            onLoginInternetInspectorResult(this, activityResult)
        }

    private val loginTellThuthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            onLoginTellThuthResult(this, activityResult)
        }

    private val reviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            onReviewResult(this, activityResult)
        }

    private val viewModel: FinalPageSecondaryRealtyViewModel by viewModels(
        factoryProducer = { getViewModelFactory() }
    )

    private val recommendationsAdapterHandler = object : AdapterHandler {
        override fun onItemClicked(recommendations: Recommendations, position: Int) {
            NetworkMonitor.isOnline(
                requireContext(),
                itemClickedAction(recommendations, this@FinalPageSecondaryRealtyFragment, position)
            )
        }

        override fun checkIfExistInNotepad(
            realtyId: Int,
            type: String,
            callback: (Boolean) -> Unit
        ) {
            NotepadApiHelper.checkAdvertInNotepad(
                realtyId, type,
                checkIfExistInNotepadCallback(callback)
            )
        }

        override fun addRemoveNotepad(
            recommendation: Recommendations,
            callback: (Boolean) -> Unit
        ) {
            AuthorizedUserManager.invokeOnAuthorized(
                requireContext(),
                lifecycle,
                action = addRemoveNotepadAction(
                    recommendation,
                    this@FinalPageSecondaryRealtyFragment,
                    callback
                )
            )
        }

        override fun addRemoveNotepadNewbuildPlan(
            recommendation: Recommendations,
            callback: (Boolean) -> Unit
        ) {
            AuthorizedUserManager.invokeOnAuthorized(
                requireContext(),
                lifecycle,
                action = addRemoveNewbuildPlanAction(
                    recommendation,
                    this@FinalPageSecondaryRealtyFragment,
                    callback
                )
            )
        }
    }

    private fun setupNewbuildData(newbuildRealty: NewbuildRealty) {
        // Without a newbuild, none of these blocks is shown.
        val newbuild = newbuildRealty.newbuild ?: return
        // A blank name leaves the name view hidden and unclickable; a blank URL makes the click do
        // nothing.
        newbuild.name?.takeIf { it.isNotBlank() }?.let { name ->
            binding?.advertDescriptionBinding?.newbuildingName?.apply {
                text = name
                visibility = View.VISIBLE
                setOnClickListener {
                    newbuild.newbuildUrl?.takeIf { it.isNotBlank() }?.let { url ->
                        NetworkMonitor.isOnline(requireContext(), newbuildUrlAction(this@FinalPageSecondaryRealtyFragment, url, name))
                    }
                }
            }
        }

        newbuild.nearestMetroStations?.let { metroStations ->
            binding?.metroContainerBinding?.rootContainer?.visibility = View.VISIBLE
            binding?.metroContainerBinding?.locationTitle?.text = "${getString(R.string.location)} ${newbuild.name}"
            binding?.metroContainerBinding?.location?.text =  newbuild.street
            // binding?.let skips the stations once the view is gone.
            binding?.let { setMetroStations(metroStations) }
        }

        // Newbuild advantages stand in for the realty's own UTP, so both are never inflated.
        if (secondaryRealty?.realty?.utp.isNullOrEmpty()) {
            binding?.advertDescriptionBinding?.let { advertDescriptionBinding ->
                newbuild.advantageItems?.let { advantageItemsList ->
                    for (advantageItems in advantageItemsList) {
                        val utpContainer =
                            PlashkaUtpDesignV2Binding.inflate(
                                layoutInflater,
                                advertDescriptionBinding.utpContainer,
                                true
                            )
                        utpContainer.textUtpMessage.text = advantageItems.advantage
                    }
                    // With an empty advantage list nothing is inflated and the container stays
                    // hidden.
                    if (advertDescriptionBinding.utpContainer.childCount > 0) {
                        advertDescriptionBinding.utpContainer.visibility = View.VISIBLE
                        advertDescriptionBinding.utpContainer.viewTreeObserver.addOnGlobalLayoutListener(
                            newbuildUtpLayoutListener(advertDescriptionBinding)
                        )
                    }

                }

            }
        }

        secondaryRealty?.realty?.let {
            // Part payments, promos and plans are shown only for developer adverts.
            if (isAdvertFromDeveloper(it)) {
                val listOfPartPayment = mutableListOf<PartPayment>()

                // The type is set on the received objects so setupPartPayment can tell
                // installments from credit; installments always come first.
                newbuild.installment?.let { installment ->
                    installment.type = PartPayment.PartPaymentType.INSTALLMENTS
                    listOfPartPayment.add(installment)
                }
                newbuild.credit?.let { credit ->
                    credit.type = PartPayment.PartPaymentType.CREDIT
                    listOfPartPayment.add(credit)
                }
                if (listOfPartPayment.isNotEmpty()) {
                    setupPartPayment(listOfPartPayment)
                }

                if (!newbuild.promos.isNullOrEmpty()) {
                    setupPromos(newbuild.promos!!)
                }

                if (!newbuild.plans.isNullOrEmpty()) {
                    binding?.advertDescriptionBinding?.flatsOfThisPlanBinding?.let {
                        // Ends up holding the planUrl of the last plan the loop reached, not
                        // necessarily the first or the last plan in the list.
                        var showAllBtnUrl: String? = null
                        // Adds each visited plan's full flat count before any row is drawn, so a
                        // plan cut off midway still counts in full, while plans after the stop are
                        // never counted.
                        var flatQuantity = 0
                        var counter = 0
                        // The counter grows for each shown flat and once more after each plan
                        run lit@{
                            // Worked example: plans A(1 flat) and B(2 flats) show only A's flat;
                            // counter goes 1, then 2 after A, then 3 on B's first flat and stops,
                            // leaving flatQuantity 3 and the URL from B.
                            newbuild.plans!!.forEach { newbuildPlan ->
                                showAllBtnUrl = newbuildPlan.planUrl
                                flatQuantity += newbuildPlan.flats.size
                                newbuildPlan.flats.forEach { plan ->
                                    counter++
                                    if (counter>2) return@lit
                                    val container = ItemShortPlanInfoBinding.inflate(
                                        layoutInflater,
                                        it.planInfoContainer,
                                        true
                                    )

                                    container.floor.text =
                                        "${plan.floor} ${getString(R.string.floor)}"

                                    container.square.text = getString(
                                        R.string.total_square_meters_capital,
                                        plan.areaMin.toStringTrimZero()
                                    )
                                    // Both prices are cut to whole dollars by toInt, so 85000.7
                                    // shows as 85,000.
                                    container.price.text = "${getWithThousandSeparator(plan.fullAreaPriceUsd.toInt())}\$${getString(R.string.black_bullet)}${getWithThousandSeparator(plan.areaPrice.toInt())} \$ за м²"
                                }
                                counter++
                                if (counter>2) return@lit
                            }
                        }
                        // The show-all button needs more than the two rows this block can show and
                        // a non-blank URL to open.
                        if (flatQuantity > 2 && !showAllBtnUrl.isNullOrBlank()) {
                            it.showAllFloors.visibility = View.VISIBLE
                            it.showAllFloors.setOnClickListener { view ->
                                onShowAllFloorsClicked(this@FinalPageSecondaryRealtyFragment, showAllBtnUrl, newbuild, view)
                            }
                        }

                        // Stays hidden when no row was inflated.
                        it.rootContainer.isVisible = it.planInfoContainer.childCount > 0
                    }
                }

            }
        }

        newbuild.infrastructureItems?.let { listInfrastructureItems ->
            if (listInfrastructureItems.isNotEmpty()) {
                var counter = 0
                // The loop leaves run at the first item with nearest items, so counter is never
                // more than 1 and only says whether such an item exists.
                run lit@{
                    listInfrastructureItems.forEach {
                        if (it.nearestItems?.isNotEmpty() == true) {
                            counter++
                            return@lit
                        }
                    }
                }
                if (counter > 0) {
                    setupInfrastructureItems(newbuild.name, listInfrastructureItems)
                }
            }
        }

        if (!newbuild.newbuildCharacteristics.isNullOrEmpty()) {
            binding?.infoAboutNewbuildingBinding?.let { infoAboutNewbuildingBinding ->
                infoAboutNewbuildingBinding.rootContainer.visibility = View.VISIBLE
                infoAboutNewbuildingBinding.title.text =
                    getString(R.string.about_building, newbuild.name)

                infoAboutNewbuildingBinding.showMore.setOnClickListener { view ->
                    onNewbuildShowMoreClicked(
                        infoAboutNewbuildingBinding,
                        this@FinalPageSecondaryRealtyFragment,
                        view
                    )
                }
                setNewbuildCharacteristics(newbuild.newbuildCharacteristics!!)

                // More than four characteristic rows collapse behind "show more".
                if (infoAboutNewbuildingBinding.characteristicsContainer.childCount > 4) {
                    infoAboutNewbuildingBinding.showMore.isVisible = true

                    // post waits until the container has been laid out, so its size is known when
                    // the rows are collapsed.
                    infoAboutNewbuildingBinding.characteristicsContainer.post {
                        onCharacteristicsLaidOut(infoAboutNewbuildingBinding)
                    }
                }
            }
        }
    }

    fun tooltipShowed() {
        getDefaultSharedPref().edit {
            // The count is read from the stored preferences, so a put made earlier in this same
            // edit block would not be seen; the read and the write are not one atomic step.
            val showedTimes = getDefaultSharedPref().getInt(VIDEO_TOOLTIP_COUNT_SHOWN_KEY, 0)
            putInt(VIDEO_TOOLTIP_COUNT_SHOWN_KEY, showedTimes + 1)
        }
    }
}
