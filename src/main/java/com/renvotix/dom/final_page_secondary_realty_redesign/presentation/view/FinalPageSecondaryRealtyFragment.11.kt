package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import android.content.ComponentName
import android.content.Intent
import android.view.Menu
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.base.BaseFinalFragment
import com.renvotix.common.events.Event321
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.AddToViewedMediator
import com.renvotix.common.interfaces.ToolbarHandler
import com.renvotix.common.util.copyToClipboard
import com.renvotix.common.util.getRealtyTypeById
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.core_api.dto.Realty
import com.renvotix.core_api.dto.RealtyData
import com.renvotix.dom.final_page_secondary_realty_redesign.R
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.SecondaryRealtyActivityMediator
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces.UserValidationCallback
import com.renvotix.resources.databinding.FragmentFinalPageSecondaryRealtyBinding
import kotlinx.coroutines.launch

class FinalPageSecondaryRealtyFragment : BaseFinalFragment<FragmentFinalPageSecondaryRealtyBinding>(),
    AddToViewedMediator, UserValidationCallback {

    companion object {
        private const val LOGIN_LAUNCHER_ACTION = "LOGIN_INTO_DOM_RIA"

        private fun internetInspectorFirstClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            NetworkMonitor.isOnline(fragment.requireContext()) {
                fragment.openInternetInspectorUrl()
                fragment.sendEventInternetInspectorUrlClicked()
            }
        }

        private fun internetInspectorSecondClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            NetworkMonitor.isOnline(fragment.requireContext()) {
                fragment.openInternetInspectorUrl()
                fragment.sendEventInternetInspectorUrlClicked()
            }
        }

        private fun internetInspectorThirdClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            NetworkMonitor.isOnline(fragment.requireContext()) {
                fragment.openInternetInspectorUrl()
                fragment.sendEventInternetInspectorUrlClicked()
            }
        }

        private fun reviewInfoClick(fragment: FinalPageSecondaryRealtyFragment, view: View) {
            fragment.startTellTruthActivity()
        }

        private fun copyRealtyIdClick(fragment: FinalPageSecondaryRealtyFragment, realty: Realty, view: View) {
            copyToClipboard(fragment.requireContext(), realty.realtyId.toString())
            fragment.sendAnalytic("listing_copy_id_clicked")
        }
    }

    var secondaryRealty: RealtyData? = null
    var realtyId = 0
        private set
    var userId = 0
        private set

    var isFromLink = false
        private set

    var isInactiveAdvert = false
        private set

    var activityMediator: SecondaryRealtyActivityMediator? = null

    private var agencyId: Int = 0

    var langStr = "uk"
        private set

    var formType = 201
        private set

    private var toolbarHandler: ToolbarHandler? = null
    private var optionsMenu: Menu? = null

    var searchString = ""
        private set

    var toolbarTitle = ""
        private set
    private var operationTitle = ""
    var toolbarSubTitle = ""
        private set

    private val accelerateInterpolator = AccelerateInterpolator(2.0f)
    private val decelerateInterpolator = DecelerateInterpolator(2.0f)

    /**
     * Launchers are registered in property initializers so registration happens before the
     * fragment starts, which the Activity Result API requires. Their result callbacks are empty.
     */
    private val loginInternetInspectorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val loginTellThuthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val reviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Opens the search results for the listing's search string; does nothing while secondaryRealty
     * or its realty is null.
     */
    private fun goToDomRiaOffers() {
        secondaryRealty?.realty?.let { realty ->
            val manager = requireContext().packageManager
            getSearchResultSecondaryRealtyIntent(manager).also {
                it.putExtra("operation_type_name", toolbarTitle)
                it.putExtra("search_str", searchString)
                it.putExtra("from_another_offers", true)
                startActivity(it)
            }
            // A missing or non-numeric realtyId is sent in the event as 0.
            Event321.Builder().setProposalId(realty.realtyId?.toIntOrNull() ?: 0).build().also(EventSender::send)
        }
    }

    private fun setTitleForActionBarIfNeed() {
        if (isFromLink) {
            secondaryRealty?.realty?.let { realty ->
                viewModel.realtyCount.observe(viewLifecycleOwner) {
                    // With a count of 0 the toolbar keeps its current title and subtitle, and the
                    // menu is not cleared.
                    if (it > 0) {
                        operationTitle = realty.maincharsTitle ?: ""

                        val realtyTypeName = getRealtyTypeById(realty.realtyTypeId, requireContext())
                        // With roomsCount 2 the type part reads "2к " followed by the type name;
                        // counts of 0 or less, or types where rooms are not considered, drop the
                        // prefix.
                        toolbarTitle = if (realty.roomsCount > 0 && isNeedConsiderRoomsCount(realty.realtyTypeId)) {
                            getString(R.string.new_offers_dom_ria, "${realty.roomsCount}к $realtyTypeName", realty.cityName)
                        } else {
                            getString(R.string.new_offers_dom_ria, realtyTypeName, realty.cityName)
                        }
                        // The count is shown with thousands separators and followed by the plural
                        // form that matches it, so 1500 gives a separated number and the plural
                        // for 1500.
                        toolbarSubTitle = "${it.getWithThousandSeparator()} ${resources.getQuantityString(R.plurals.proposals_plurals, it)}"
                        activityMediator?.toolbarMediator?.also { toolbarMediator ->
                            toolbarMediator.setToolbarTitle(toolbarTitle)
                            toolbarMediator.setToolbarSubtitle(toolbarSubTitle)
                        }
                        toolbarHandler?.toolBar?.also { toolbar ->
                            toolbar.setOnClickListener { goToDomRiaOffers() }
                        }
                        if (isInactiveAdvert)
                            optionsMenu?.clear()
                    }
                }
                viewModel.getRealtyCount(searchString)
            }
        } else {
            secondaryRealty?.realty?.also { realty ->
                operationTitle = realty.maincharsTitle ?: ""
                toolbarTitle = realty.titleV2 ?: ""
                // Advert types 3 and 4 show the hryvnia price and every other type shows the
                // dollar price; a missing price leaves the subtitle empty.
                toolbarSubTitle = when(realty.advertTypeId) {
                    3, 4 -> realty.prices?.priceUah?.let { "$it грн" } ?: ""
                    else -> realty.prices?.priceUsd?.let { "$it \$" } ?: ""
                }
                if (isInactiveAdvert) {
                    activityMediator?.toolbarMediator?.also { toolbarMediator ->
                        lifecycleScope.launchWhenResumed {
                            toolbarMediator.setToolbarTitle(toolbarTitle)
                            toolbarMediator.setToolbarSubtitle(toolbarSubTitle)
                        }
                    }
                    // A menu not yet created is null here, so nothing is cleared.
                    optionsMenu?.clear()
                }
            }
        }
    }

    /**
     * Example: stateId 10, inspected 1, parent 1, type 2, advert type 1, city 5 gives
     * "state_id=10&inspected=1&wo_dupl=1&category=1&realty_type=2&operation_type=1&city_id=5".
     */
    private fun buildSearchString(realty: Realty) {
        val inspected = if (realty.inspected == 1) "&inspected=1" else ""
        searchString = "state_id=${realty.stateId}$inspected&wo_dupl=1&category=${realty.realtyTypeParentId}" +
                "&realty_type=${realty.realtyTypeId}&operation_type=${realty.advertTypeId}&city_id=${realty.cityId}"
        // When rooms count for this type, the same roomsCount fills both values of the ch
        // parameter, so 3 rooms appends "&ch=209_f_3,209_t_3".
        if (isNeedConsiderRoomsCount(realty.realtyTypeId))
            searchString += "&ch=209_f_${realty.roomsCount},209_t_${realty.roomsCount}"
    }

    fun openInternetInspectorUrl() {
        // A userId above 0 counts as signed in; otherwise the login screen is asked for instead.
        if (userId > 0)
            openWebActivity("https://listings.example/v/$langStr/internet-inspector.html")
        else {
            val intent = Intent(LOGIN_LAUNCHER_ACTION)
            // The login action is an implicit intent; if no activity handles it, nothing is
            // launched and the tap has no effect.
            val componentName: ComponentName? = intent.resolveActivity(requireContext().packageManager)
            if (componentName != null) {
                intent.putExtra("target", "all_features")
                loginInternetInspectorLauncher.launch(intent)
            }
        }
    }

    fun sendEventInternetInspectorUrlClicked() {
        secondaryRealty?.also {
            viewModel.sendEvent527(it, Event527.ActionBlock.GO_TO_CABINET_INSPECTOR, formType)
        }
    }

    private fun startTellTruthActivity() {
        if (userId > 0) {
            val intent = Intent(requireContext(), TellTruthActivity::class.java)
            intent.putExtra("advert_id", realtyId)
            intent.putExtra("advertLinkStr", "https://listings.example/$langStr/realty-$realtyId.html")
            intent.putExtra("agency_id", agencyId)
            secondaryRealty?.also {
                intent.putExtra("is_inspected_realty", it.realty.inspected)
                intent.putExtra("owner_id", it.ownerData.userId)
                // An empty phone list or a missing first number sends an empty string.
                val sellerPhone = it.ownerData.phones?.getOrNull(0)?.phoneNum ?: ""
                intent.putExtra("phone_of_seller", sellerPhone)
            }
            reviewLauncher.launch(intent)

            // The event is sent after the launch is requested and is skipped when secondaryRealty
            // is null.
            secondaryRealty?.also { realtyForEvent ->
                viewModel.sendEvent527(realtyForEvent, Event527.ActionBlock.TELL_TRUTH, formType)
            }
        } else {
            NetworkMonitor.isOnline(requireContext()) {
                val intent = Intent(LOGIN_LAUNCHER_ACTION)
                val componentName: ComponentName? = intent.resolveActivity(requireContext().packageManager)
                if (componentName != null) {
                    intent.putExtra("target", "tell_truth")
                    loginTellThuthLauncher.launch(intent)
                }
            }
        }
    }

    fun hideToolbarAnimated() {
        lifecycleScope.launch {
            toolbarHandler?.toolBar?.let { toolBar ->
                toolBar.animate().translationY(-toolBar.height.toFloat()).setInterpolator(accelerateInterpolator)
            }
        }
    }

    fun showToolbarAnimated() {
        lifecycleScope.launch {
            toolbarHandler?.toolBar?.animate()?.translationY(0f)?.setInterpolator(decelerateInterpolator)
        }
    }

    fun sendEvent527() {
        secondaryRealty?.also { realty ->
            viewModel.sendEvent527(realty, Event527.ActionBlock.FULL_DESCRIPTION, formType)
        }
    }
}
