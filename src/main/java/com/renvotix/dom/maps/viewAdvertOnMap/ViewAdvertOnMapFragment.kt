/*
 * Shows a bottom-sheet dialog with a list of secondary-realty adverts whose ids arrive through the
 * fragment arguments, plus a header row above them. A ConcatAdapter joins the header adapter and
 * CommonRealtyAdapter in one RecyclerView. A scroll listener asks the UI manager for further
 * pages. The pagination flags, the page counter, the id list and
 * addItemToAdapter/showProgress/hideProgress are internal, so code in the module, such as that
 * manager, can use them. The header title is built once, from the first item that has a usable
 * building number or else from the last id. A scroll hint tooltip appears until it is dismissed
 * once, and a shared preference records that dismissal.
 */
package com.renvotix.dom.maps.viewAdvertOnMap

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.apollographql.apollo.ApolloClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.CommonRealtyAdapter
import com.renvotix.common.adapters.v2.interfaces.CommonAdapterHandler
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.events.Event379
import com.renvotix.common.events.Event441
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.common.util.showToast
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.dto.BuildingInfo
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.composesystem.element.tooltip.AnimatedTooltip
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.search_result_secondary_realty_v2.util.PaginationScrollListener
import com.renvotix.resources.databinding.FragmentViewAdvertOnMapBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own adapter handler: it opens advert screens, toggles notepad membership through
 * NotepadApiHelper and answers viewed-state checks, while the newbuilding and recommendation
 * callbacks do nothing.
 */
class ViewAdvertOnMapFragment : BottomSheetDialogFragment(), CommonAdapterHandler,
    ViewedAdvertHandler {

    @Inject
    lateinit var apolloClient: ApolloClient

    @Inject
    lateinit var apiEndpoint: ApiEndpoint

    @Inject
    lateinit var viewedDao: ViewedDao

    private lateinit var binding: FragmentViewAdvertOnMapBinding

    /**
     * Any later call to addItemToAdapter that passes a non-null BuildingInfo overwrites this
     * value; a null never clears it.
     */
    var rootBuildingInfo: BuildingInfo? = null
        private set

    private lateinit var headerAdapter: ViewAdvertOnMapHeaderAdapter

    internal lateinit var commonRealtyAdapter: CommonRealtyAdapter

    private lateinit var uiManager: ViewAdvertOnMapFragmentUiManager

    /**
     * Filled once in onCreate from the "realty_ids" argument. Its size drives the single-advert
     * check and the header count, and its last index is used to decide when the header title is
     * built.
     */
    internal val realtyIds = mutableListOf<Int>()

    /**
     * Read by the pagination scroll listener so that no new page is requested while one is still
     * loading.
     */
    internal var isLoading = false

    internal var isLastPage = false

    /**
     * Zero means the first page. hideProgress reveals the list only in that case, and
     * loadMoreItems increments it before each further load.
     */
    internal var currentPage = 0

    internal val langId = LocaleProvider.getLangId()

    override val notepadPosition: NotepadPosition
        get() = NotepadPosition.MAP_FINAL_PAGE

    private lateinit var sPrefDefault: SharedPreferences

    /**
     * Set to true in setupUiComponents and cleared by addItemToAdapter as soon as the header title
     * has been built, so the title is built only once.
     */
    private var isHeaderTitleRequired: Boolean = false

    /**
     * Recomputed in onCreate once the ids are known; the tooltip is only offered when more than
     * one advert is listed.
     */
    private var isSingleAdvert: Boolean = true

    /**
     * Compose state, so the tooltip content recomposes and hides itself as soon as its dismissal
     * updates this value.
     */
    private var tooltipData = mutableStateOf(TooltipState())

    override val ownerLifecycle: Lifecycle
        get() = lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Injection has to happen here, before onViewCreated and the handler callbacks touch
        // apolloClient, apiEndpoint or viewedDao.
        RiaApplication.component.inject(this)

        arguments?.let {
            if (it.containsKey("realty_ids"))
                it.getIntegerArrayList("realty_ids")?.let { ids -> realtyIds.addAll(ids) }
        }

        // For example, ids [7] give true and [7, 9] give false; an empty or missing argument also
        // gives false.
        isSingleAdvert = realtyIds.size == 1

        sPrefDefault = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

        // Only the presence of the preference key is checked, not its stored value, and it fills
        // the single constructor field tooltipScrollDownToViewShown.
        tooltipData.value =
            tooltipData.value.copy(sPrefDefault.contains("tooltip_scroll_down_to_view_shown"))

        // The manager is created after injection and id parsing, so both are available to it from
        // the start.
        uiManager = ViewAdvertOnMapFragmentUiManager(this)

        EventSender.sendAnalytic("map_sr_realty_modal_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewAdvertOnMapBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            if (this is BottomSheetDialog) with(behavior) {
                // Fit-to-contents is turned off so the sheet can rest in the half-expanded state,
                // which here covers 60% of the parent's height.
                isFitToContents = false
                halfExpandedRatio = 0.6f
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                this@apply.behavior.apply {
                    // This is the same behavior object as the with receiver. On a 2000-pixel-tall
                    // display the peek height is 1000 pixels.
                    peekHeight = resources.displayMetrics.heightPixels / 2
                }
                dismissWithAnimation = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must exist before setupUiComponents, which writes the placeholder header
        // into headerAdapter.
        initAdapters()

        setupUiComponents()

        // The first page is requested only when the device is online; otherwise the list stays
        // hidden.
        NetworkMonitor.isOnline(requireContext()) {
            uiManager.loadItems()
        }
    }

    override fun onPause() {
        super.onPause()

        dialog?.window?.setWindowAnimations(-1)
    }

    /**
     * When offline, the no-internet screen opens instead. When online, the analytics events are
     * sent even if no activity resolves the intent.
     */
    override fun openSecondaryRealtyItem(model: SecondaryRealtyModel, modelPosition: Int) {
        if (NetworkMonitor.isOnline) {
            val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")

            // The implicit action is started only if some activity handles it, which avoids an
            // ActivityNotFoundException.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                intent.putExtra("advert_id", model.realtyId)
                intent.putExtra("user_id_advert", model.userId)
                intent.putExtra("agency_id", model.agencyId)
                // A district id that is missing or not numeric is left out of the extras.
                model.districtId?.toIntOrNull()?.let { intent.putExtra("district_id", it) }
                intent.putExtra("referal_id", 35)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            EventSender.sendAnalytic("map_realty_advert_view")
            EventSender.send(
                Event379.Builder()
                    .setFormType(226)
                    .setRealtySaleType(1)
                    .build()
            )
        } else {
            DeviceParams.startNoInternetActivity(requireContext())
        }
    }

    /**
     * First asks the server whether the advert is already in the notepad, then removes or adds it.
     * The callback receives the new membership, so true means it was just added.
     */
    override fun addRemoveNotepadSecondaryRealty(realtyId: Int, callback: (Boolean) -> Unit) {
        NetworkMonitor.isOnline(requireContext()) {
            NotepadApiHelper.checkAdvertInNotepad(
                realtyId,
                "realty",
                object : NotepadApiHelper.CheckAdvertInNotepadCallback {
                    override fun existsInNotepad(exists: Boolean) {
                        // The membership answer is ignored once the fragment has fallen below
                        // STARTED, so no request or toast follows a closed sheet.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            if (exists) {
                                NotepadApiHelper.removeFromNotepadSecondaryRealty(
                                    realtyId,
                                    object : NotepadApiHelper.AddRemoveNotepadCallback {
                                        override fun onSuccess() {
                                            callback(false)
                                            // Other screens are told through broadcasts that the
                                            // notepad changed.
                                            sendBroadcastNotepad(false)
                                            EventSender.sendAnalytic("map_remove_notepad")
                                        }

                                        override fun onFailure() {
                                            addRemoveNotepadFailure()
                                        }
                                    })
                            } else {
                                NotepadApiHelper.addToNotepadSecondaryRealty(
                                    realtyId,
                                    object : NotepadApiHelper.AddRemoveNotepadCallback {
                                        override fun onSuccess() {
                                            callback(true)
                                            sendBroadcastNotepad(true)
                                            EventSender.sendAnalytic("map_add_notepad")
                                        }

                                        override fun onFailure() {
                                            addRemoveNotepadFailure()
                                        }
                                    })
                            }

                        }
                    }
                })
        }
    }

    override fun addRemoveNotepadNewbuild(model: NewbuildingSearchResultModel, callback: (Boolean) -> Unit) {
        // no-op
    }

    override fun addRemoveNotepadNewbuildPlan(planId: Int, sectionId: Int, callback: (Boolean) -> Unit) {
        //no-op
    }

    override fun openMapsItem() {
        // no-op
    }

    /**
     * Answered directly by viewedDao on the calling thread.
     */
    override fun checkViewedExist(advertId: Int, itemType: Int): Boolean {
        return viewedDao.checkViewedExist(advertId, itemType)
    }

    override fun sendRecommendationAnalytic(
        model: RealtyBaseModel,
        position: Int,
        recommendationEventType: Int
    ) {
        // no-op
    }

    private fun initAdapters() {
        // The list stays hidden until hideProgress runs for page zero, so the half-empty sheet
        // never shows a bare header.
        binding.recyclerView.hide()

        val linearLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = linearLayoutManager
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        headerAdapter = ViewAdvertOnMapHeaderAdapter {
            dismiss()
        }

        val isPhotoSwipeEnabled = FirebaseRemoteConfig.getInstance().getBoolean("map_building_photo_swipe")
        commonRealtyAdapter = CommonRealtyAdapter(
            this,
            this,
            isPhotoSwipeEnabled,
            "map_photo_swipe"
        )

        // The header adapter comes first, so the header is always at position 0 and the adverts
        // follow it.
        val adapter = ConcatAdapter(headerAdapter, commonRealtyAdapter)
        binding.recyclerView.adapter = adapter

        // A one-shot observer. On the first insertion of adverts it unregisters itself and waits
        // for the next layout pass. Then it stretches the sheet container to MATCH_PARENT, so the
        // sheet can expand to full height once there is content to scroll.
        commonRealtyAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                commonRealtyAdapter.unregisterAdapterDataObserver(this)

                binding.rootContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first keeps the resize to a single run instead of
                        // one on every layout.
                        binding.rootContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        (dialog as? BottomSheetDialog)?.apply {
                            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.layoutParams?.height =
                                ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                })
            }
        })

        // Only the paging hooks matter here; the counter and subscribe hooks return neutral values
        // or do nothing.
        binding.recyclerView.addOnScrollListener(object : PaginationScrollListener(
            linearLayoutManager,
        ) {
            override fun isLastPage(): Boolean {
                return this@ViewAdvertOnMapFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@ViewAdvertOnMapFragment.isLoading
            }

            override fun loadMoreItems() {
                // The counter goes up before the load, so the next request sees the new page
                // number.
                currentPage++

                uiManager.loadItems()
            }

            override fun setCounter(lastVisibleItemPosition: Int) {
            }

            override fun isSubscribeUiExpanded(): Boolean = false

            override fun animateSubscribeItemPosition(): Int = 0

            override fun animateSubscribeButton(isExpanded: Boolean) {
            }

            override fun showView() {
            }

            override fun hideView() {
            }
        })
    }

    /**
     * Appends one advert. Later it may build the header title and send the pop-up analytics event,
     * and it may schedule the scroll hint tooltip.
     */
    internal fun addItemToAdapter(
        secondaryRealtyModel: SecondaryRealtyModel,
        buildingInfo: BuildingInfo?
    ) {
        buildingInfo?.let {
            rootBuildingInfo = it
        }

        commonRealtyAdapter.addItem(secondaryRealtyModel)

        lifecycleScope.launch {
            // The block runs only while the title is still required.
            isHeaderTitleRequired.takeIf { it }?.apply {
                // The title is taken from the first item with a shown, non-empty building number,
                // or else from the item whose id is last in realtyIds. With ids [5, 8, 9], where 5
                // has no number and 8 has one, item 8 is used. If no item has a number, item 9 is
                // used.
                if (
                    secondaryRealtyModel.isShowBuildingNo != 0 && !secondaryRealtyModel.buildingNumberStr.isNullOrEmpty()
                    || realtyIds.indexOf(secondaryRealtyModel.realtyId) == realtyIds.lastIndex
                ) {
                    // The flag is cleared before the dispatcher switch, so a later item cannot
                    // build a second title.
                    isHeaderTitleRequired = false
                    val streetTitle = generateStreetTitle(secondaryRealtyModel, LocaleProvider.getLangId())

                    withContext(Dispatchers.Main) {
                        // The header row and the top bar show the same title and the same advert
                        // count.
                        headerAdapter.setData(
                            listOf(
                                ViewAdvertOnMapHeaderModel(
                                    streetTitle,
                                    realtyIds.size,
                                    rootBuildingInfo ?: buildingInfo
                                )
                            )
                        )
                        binding.topItemBinding.streetName.apply {
                            text = streetTitle
                            // An empty title, for example when the advert has no street name,
                            // hides the street view entirely.
                            visibility = if (streetTitle.isNotEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        val proposalsQuantity =
                            resources.getQuantityString(R.plurals.proposals_plurals, realtyIds.size)
                        // Three ids give "3" followed by the plural form that proposals_plurals
                        // picks for 3.
                        binding.topItemBinding.advertsCount.text =
                            "${realtyIds.size} $proposalsQuantity"
                    }

                    val popUpEventBuilder = Event441.Builder()
                        .setFormType(226)
                        .setRealtySaleType(1)

                    // The pop-up type depends on whether this particular call received building
                    // info, not on rootBuildingInfo.
                    if (buildingInfo == null) {
                        popUpEventBuilder.setIsPopUp(Event441.IsPopUp.POPUP.event)
                    } else {
                        popUpEventBuilder
                            .setIsPopUp(Event441.IsPopUp.POPUP_BUILDING_ENTITY.event)
                            .setActionBlock(Event441.ActionBlock.MAP_BUILDING_ENTITY.event)
                    }

                    EventSender.send(popUpEventBuilder.build())
                }
            }
        }

        lifecycleScope.launch {
            // Launched after every added item, but it only shows the hint while it has not been
            // dismissed and more than one advert is listed.
            if (tooltipData.value.tooltipScrollDownToViewShown.not() && !isSingleAdvert) {

                showTooltip()
            }
        }
    }

    private fun setupUiComponents() {
        // The header first appears as a placeholder with an empty title and the advert count, and
        // addItemToAdapter later replaces it.
        isHeaderTitleRequired = true
        headerAdapter.setData(listOf(ViewAdvertOnMapHeaderModel("", realtyIds.size, null)))

        binding.topItemBinding.closeButton.setOnClickListener {
            dismiss()
        }

        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Dragging hides the top bar and full expansion shows it again; all other states leave
            // it unchanged.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        hideTopUiContainer()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        showTopUiContainer()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    private fun showTopUiContainer() {
        binding.topUiContainer.show()
    }

    private fun hideTopUiContainer() {
        binding.topUiContainer.hide()
    }

    internal fun showProgress() {
        binding.bottomProgress.show()
    }

    internal fun hideProgress() {
        // Revealing the list only for page zero matches initAdapters, which hides it until the
        // first page arrives.
        lifecycleScope.launch {
            if (currentPage == 0) {
                binding.recyclerView.show()
            }
            binding.bottomProgress.hide()
        }
    }

    private fun addRemoveNotepadFailure() {
        // The error toast is shown only while the fragment is at least STARTED, so no toast
        // appears after the sheet has closed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            requireContext().showToast(
                getString(R.string.advert_deletion_error)
            )
        }
    }

    /**
     * When language id 4 is given, the Ukrainian street name is used if it is not blank; otherwise
     * the default street name is used, or an empty string. A building number is appended only when
     * isShowBuildingNo is non-zero and a street exists. For example, "Main" with number "12" gives
     * "Main, 12", and a null number returns the street alone.
     */
    private fun generateStreetTitle(item: SecondaryRealtyModel, langId: Int): String {
        val streetName = item.streetNameUk ?: ""

        // Language id 4 prefers the Ukrainian street name when it is present
        val street = if (langId == 4 && !streetName.isNullOrBlank())
            streetName
        else {
            if (!item.streetName.isNullOrBlank())
                item.streetName.toString()
            else ""
        }

        return (if (item.isShowBuildingNo != 0 && street.isNotEmpty()) "$street, ${item.buildingNumberStr ?: return street}" else street)
    }

    /**
     * Holds whether the scroll hint tooltip has already been dismissed; it starts from the stored
     * preference.
     */
    private data class TooltipState(
        val tooltipScrollDownToViewShown: Boolean = false
    )

    private fun showTooltip(){
        /**
         * The tooltip appears after a 700 ms delay. Its content reads tooltipData, so after
         * dismissal the next recomposition takes the else branch and hides the view.
         */
        binding.tooltipComposeView.postDelayed({
            binding.tooltipComposeView.apply {
                setContent {
                    DomTheme {
                        if(!tooltipData.value.tooltipScrollDownToViewShown) {
                            Box(modifier = Modifier.padding(bottom = 50.dp), contentAlignment = Alignment.TopStart) {
                                AnimatedTooltip(
                                    anchorEdge = AnchorEdge.Bottom,
                                    onDismissRequest = {
                                        sPrefDefault.edit {
                                            // The dismissal is persisted, so onCreate of a later
                                            // sheet starts with the tooltip already marked as
                                            // shown.
                                            putBoolean("tooltip_scroll_down_to_view_shown", true)
                                        }

                                        tooltipData.value = tooltipData.value.copy(tooltipScrollDownToViewShown = true)
                                    },
                                    content = { Text(stringResource(R.string.chart_tooltip)) }
                                )
                            }
                        } else {
                            binding.tooltipComposeView.hide()
                        }
                    }
                }
            }
        }, 700)
    }

    /**
     * Sends a general refresh broadcast and then a second one that carries the new membership as
     * "added_to_notepad".
     */
    private fun sendBroadcastNotepad(isAddedToNotepad: Boolean) {
        requireContext().sendBroadcast(
            Intent("com.renvotix.dom.ACTION_REFRESH_NOTEPAD")
        )
        requireContext().sendBroadcast(
            Intent("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_SECONDARY_REALTY")
                .putExtra("added_to_notepad", isAddedToNotepad)
        )
    }

    companion object {

        /**
         * The ids are copied into an ArrayList because Bundle.putIntegerArrayList takes only that
         * type; onCreate reads them back under the same key.
         */
        fun newInstance(realtyIds: List<Int>): ViewAdvertOnMapFragment {
            return ViewAdvertOnMapFragment().apply {
                arguments = Bundle().apply {
                    val ids = ArrayList<Int>().apply { addAll(realtyIds) }
                    putIntegerArrayList("realty_ids", ids)
                }
            }
        }
    }
}
