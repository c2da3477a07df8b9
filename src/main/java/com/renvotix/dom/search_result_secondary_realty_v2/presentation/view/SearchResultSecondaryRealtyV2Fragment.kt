/*
 * Shows a paged list of secondary-realty search results for a search string and swaps it with
 * adverts picked on a map. Arguments fill the search state in getBundleData, and init asks the
 * view model for a page of ids and for map data. Seven flows from the view model are collected by
 * helper collector classes that receive this fragment and may reach its internal fields. The
 * pagination fields (page, isLoading, isLastPage, allCount, positionOffset) are shared by the
 * scroll listener, the map events and the reload paths. Map selection snapshots them into the
 * BeforeDrawOnMap fields, and a revert restores them.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.CommonRealtyAdapter
import com.renvotix.common.adapters.v2.interfaces.CommonAdapterHandler
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.CurrentCity
import com.renvotix.common.dto.CurrentRegion
import com.renvotix.common.dto.HeaderModel
import com.renvotix.common.dto.InformerTargetParamsModel
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.eventBus.AdvertSwipeEvent
import com.renvotix.common.eventBus.MapV2Event
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.Event379
import com.renvotix.common.events.Event510
import com.renvotix.common.events.Event54
import com.renvotix.common.events.Event76
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_result_secondary_realty.HistoryAdapterHandler
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyActivityFragmentMediator
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyV2FragmentMediator
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.getValuesFromUrl
import com.renvotix.common.util.hide
import com.renvotix.common.util.isNewbuildAsSecondaryRealty
import com.renvotix.common.util.removeExcessParametersFromSearchString
import com.renvotix.common.util.show
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.search_result_secondary_realty_v2.di.SearchResultSecondaryRealtyComponent
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel.SearchResultSecondaryRealtyViewModel
import com.renvotix.dom.search_result_secondary_realty_v2.util.PaginationScrollListener
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentCity
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentRegion
import com.renvotix.resources.R
import com.renvotix.resources.databinding.FragmentSearchResultSecondaryRealtyV2Binding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the adapter's CommonAdapterHandler and as the activity's V2 fragment mediator, and
 * subscribes to EventBus map and swipe events between onCreate and onDestroy.
 */
class SearchResultSecondaryRealtyV2Fragment : Fragment(), CommonAdapterHandler,
    SearchResultSecondaryRealtyV2FragmentMediator {


    /**
     * Adapter position of the advert last opened through openSecondaryRealtyItem.
     */
    internal var activePosition = 0

    /**
     * This and the other BeforeDrawOnMap fields are written only by saveCurrentState and read only
     * by restoreState, so the list can return to where it was before a map selection.
     */
    private var adapterPositionBeforeDrawOnMap = 0

    internal var allCount = 0

    private var allCountBeforeDrawOnMap = 0

    /**
     * Read once when the fragment is built and passed to viewModel.getMaps as the language.
     */
    internal val langId = LocaleProvider.getLangId()

    internal lateinit var binding: FragmentSearchResultSecondaryRealtyV2Binding

    private var historyAdapterHandler: HistoryAdapterHandler? = null

    private lateinit var viewedAdvertHandler: ViewedAdvertHandler

    /**
     * True when the arguments carry a non-empty subscribe_id; sendAnalytics reports the
     * subscription screen names in that case.
     */
    private var haveSubscription = false

    private var inflater: LayoutInflater? = null

    internal var isLastPage = false

    private var isLastPageBeforeDrawOnMap = false

    internal var isLoading = false

    private var isLoadingBeforeDrawOnMap = false

    /**
     * Set once the user picks a sort, so init stops forcing sort type 4 for subscription,
     * last-search and push entries.
     */
    private var isManualSorting = false

    /**
     * Tracks toolbar visibility so the scroll listener calls showToolbar or hideToolbar only when
     * the state actually changes.
     */
    private var isShowToolbar = true

    private var isSelectedAdvertsOnMap = false

    internal lateinit var recyclerViewLayoutManager: LinearLayoutManager

    internal lateinit var searchResultAdapter: CommonRealtyAdapter

    private lateinit var sharPref: SharedPreferences

    /**
     * Sort type sent with each page request: 3 unless a stored preference, a user choice or init's
     * forced value replaces it.
     */
    private var sortTypeId = 3

    private var toolbarTitle = ""

    /**
     * Advert count from the last map selection; a revert shows it as a map subtitle when it is
     * above zero.
     */
    private var totalMapAdvertsCountInRegion: Int = 0

    private var webClientID: String = ""

    private lateinit var currentRegion: CurrentRegion

    private lateinit var currentCity: CurrentCity

    internal var activityFragmentMediator: SearchResultSecondaryRealtyActivityFragmentMediator? =
        null

    /**
     * Lazy, so it needs viewModelFactory, which the injection in onCreate supplies before any
     * access.
     */
    internal val viewModel: SearchResultSecondaryRealtyViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run first, because viewModelFactory is lateinit and the viewModels
        // delegate reads it on first use.
        SearchResultSecondaryRealtyComponent
            .create(
                (requireActivity().application as AppWithFacade).facade
            ).inject(this)

        activityFragmentMediator =
            context as? SearchResultSecondaryRealtyActivityFragmentMediator
        historyAdapterHandler = context as? HistoryAdapterHandler

        // A hard cast: the host must implement ViewedAdvertHandler or this throws
        // ClassCastException. The other two handlers are optional and stay null when absent.
        viewedAdvertHandler = context as ViewedAdvertHandler

        sharPref =
            requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)

        recyclerViewLayoutManager =
            LinearLayoutManager(requireContext())

        currentRegion = getCurrentRegion(requireContext())
        currentCity = getCurrentCity(requireContext())

        // The user id and web client id are passed to the subscription update after a push; the
        // fallbacks are 0 and an empty string.
        userId = sharPref.getInt("user_id", 0)
        webClientID = sharPref.getString("webClientID", "") ?: ""
        // Activity result launchers have to be registered before the fragment is started, which is
        // why this runs in onCreate.
        initActivityResultCallbacks()
        // Pairs with unregister in onDestroy, so @Subscribe handlers can fire while no view exists
        // between onDestroyView and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            FragmentSearchResultSecondaryRealtyV2Binding.inflate(inflater, container, false)

        this.inflater = inflater

        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // This must run before the isFromPush check and before searchString is parsed, since both
        // come from the arguments.
        getBundleData()

        // On the push path, adapter and listener setup wait for the subscription request in
        // manageDataFromPush.
        if (isFromPush) {
            manageDataFromPush()
        } else {
            initComponentsAndListeners()
        }

        // The query parameters are parsed once and reused for both analytics events and the
        // informer targeting.
        val searchData: Map<String, String> = getValuesFromUrl(searchString)

        sendStatisticsToMetkiService(searchData)
        sendEvent54(searchData)
        // On the push path init has not run yet, so regionForMap is still 0 here; the push
        // callbacks call setupTargetParams again after init.
        setupTargetParams(searchData)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector runs in its own coroutine in the view lifecycle scope, so all of them are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allRealtyId.collect(AllRealtyIdCollector(this@SearchResultSecondaryRealtyV2Fragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsInNotepad.collect(NotepadDataCollector(this@SearchResultSecondaryRealtyV2Fragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.advertDuplicates.collect(
                DuplicatesInfoCollector(this@SearchResultSecondaryRealtyV2Fragment)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.realtyData.collect(AdvertAddedCollector(this@SearchResultSecondaryRealtyV2Fragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.maps.collect(MapsModelCollector(this@SearchResultSecondaryRealtyV2Fragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collect(LoadingCollectorV2(this@SearchResultSecondaryRealtyV2Fragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLastPage.collect(LastPageCollectorV2(this@SearchResultSecondaryRealtyV2Fragment))
        }
    }

    override fun onDestroy() {
        // The adapter exists only after initAdapter, which the push path may not have reached yet,
        // so the check avoids touching an uninitialized lateinit.
        if (this::searchResultAdapter.isInitialized) searchResultAdapter.clearAdView()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: MapV2Event) {
        when (event) {
            is MapV2Event.RevertDataToStartState -> {
                // Only a revert that comes from the map fragment restores the saved list. Any
                // other revert only drops the map-selection flag, so later pages use the normal
                // search again.
                if (event.isFromMapFragment) {
                    cancelJob()
                    restoreState()
                } else {
                    isSelectedAdvertsOnMap = false
                }

                // apply with this refers to the Int count. For example, 12 shows a map subtitle of
                // 12, while 0 keeps the current subtitle.
                totalMapAdvertsCountInRegion.apply {
                    if (this > 0) {
                        setToolbarSubtitle(this, true)
                    }
                }
            }

            is MapV2Event.SelectedAdvertsOnMap -> {
                // Order matters: the running load is cancelled and the state is snapshotted before
                // clearItems resets the paging fields and empties the adapter.
                totalMapAdvertsCountInRegion = event.totalMapAdvertsCountInRegion
                cancelJob()
                saveCurrentState()
                clearItems()
                // Only the header is re-added, not the map row, so positionOffset becomes 1 while
                // selected adverts are shown.
                setHeaderItem()
                isLoading = true
                isSelectedAdvertsOnMap = true
                viewModel.selectedAdvertsOnMap = event.advertIds

                // This one-shot observer scrolls to the top on the first insertion of the
                // selection and then removes itself, so later pages do not scroll.
                searchResultAdapter.registerAdapterDataObserver(
                    object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                            binding.recyclerView.scrollToPosition(0)
                            searchResultAdapter.unregisterAdapterDataObserver(this)
                        }
                    })
                viewModel.loadSelectedAdvertsOnMap(page)
            }
        }
    }

    @Subscribe
    fun onEvent(event: AdvertSwipeEvent) {
        when (event) {
            is AdvertSwipeEvent.OnePositionUpDownScrollEvent -> lifecycleScope.launch {
                scrollByOnePosition(event)
            }

            is AdvertSwipeEvent.SendFinalPageOpeningEvent -> lifecycleScope.launch(Dispatchers.Default) {
                // event.position counts adverts, and positionOffset turns it into an adapter
                // index. With offset 2, advert 0 is item 2. An out-of-range index is caught and
                // ignored.
                kotlin.runCatching {
                    ((searchResultAdapter.listItems[event.position + positionOffset]) as? SecondaryRealtyModel)
                        ?.let { secondaryRealtyModel ->
                            sendEventRealtyOpening(secondaryRealtyModel, event.position + positionOffset)
                        }
                }
            }

            is AdvertSwipeEvent.PrepareBundleForFinalPageEvent -> prepareBundleForFinalPageViaSwipeEvent(
                event
            )

            else -> {}
        }
    }

    /**
     * Builds the extras for the advert page from the advert at the swiped position and posts them
     * back with the event's callbackToken. An item that is not a SecondaryRealtyModel yields null
     * and posts nothing.
     */
    internal fun prepareBundleForFinalPageViaSwipeEvent(event: AdvertSwipeEvent.PrepareBundleForFinalPageEvent) {
        lifecycleScope.launch {
            // If the index is not loaded yet, the lookup throws and the failure branch below runs
            // instead.
            kotlin.runCatching {
                ((searchResultAdapter.listItems[event.position + positionOffset]) as? SecondaryRealtyModel)
                    ?.let {
                        val bundle = Bundle().apply {
                            putString("search_str", searchString)
                            putInt("advert_id", it.realtyId)
                            putInt("user_id_advert", it.userId)
                            putInt("agency_id", it.agencyId)
                            putInt("referal_id", 31)
                            putInt(
                                "absolute_position",
                                (event.position + positionOffset)
                            )
                            putBoolean(
                                "from_last_search",
                                fromLastSearch
                            )
                            // A district id that is missing or not numeric leaves the key out.
                            it.districtId?.toIntOrNull()?.let { id ->
                                putInt("district_id", id)
                            }
                        }

                        EventBus.getDefault().post(
                            AdvertSwipeEvent.PreparedBundleForFinalPageEvent(
                                event.callbackToken,
                                bundle
                            )
                        )
                    }
            }.onFailure {
                // The observer gets the original event and this fragment so the request can be
                // handled once the adapter's data changes.
                searchResultAdapter.registerAdapterDataObserver(
                    PrepareBundleForFinalPageObserver(
                        event,
                        this@SearchResultSecondaryRealtyV2Fragment
                    )
                )
            }
        }
    }

    private lateinit var paginationScrollListener: PaginationScrollListener

    private var fromRealtyId = 0

    private var isFromPush = false

    /**
     * Zero-based page index: loadMoreItems raises it before fetching, and clearItems resets it to
     * 0.
     */
    internal var page = 0

    private var pageBeforeDrawOnMap = 0

    /**
     * Count of non-advert rows at the top of the adapter: 2 after initAdapter (map and header) and
     * 1 during a map selection. It converts adapter positions to advert positions.
     */
    internal var positionOffset = 0

    private var positionOffsetBeforeDrawOnMap = 0

    private var takeCityFromSearchString = false

    private var fromLastSearch = false

    private var fromSubscribe = false

    private var fromRecommendations = false

    private var fromAnotherOffers = false

    private lateinit var sortActivityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var mapActivityResultLauncher: ActivityResultLauncher<Intent>

    private var subscribeId = ""

    private var newRealtiesCount = 0

    private var searchString = ""

    private var userId = 0

    private var historyHash = ""

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var regionForMap = 0

    private var cityForMap = 0

    /**
     * The last visible position is stored so restoreState can scroll back to it. For example, if
     * position 14 was last visible, the list returns to 14.
     */
    private fun saveCurrentState() {
        adapterPositionBeforeDrawOnMap =
            recyclerViewLayoutManager.findLastVisibleItemPosition()
        isLoadingBeforeDrawOnMap = isLoading
        isLastPageBeforeDrawOnMap = isLastPage
        pageBeforeDrawOnMap = page
        positionOffsetBeforeDrawOnMap = positionOffset
        allCountBeforeDrawOnMap = allCount

        searchResultAdapter.saveCurrentState()
    }

    /**
     * Paging fields come back before the adapter is restored, so the scroll listener resumes from
     * the saved page instead of page 0.
     */
    private fun restoreState() {
        isLoading = isLoadingBeforeDrawOnMap
        isLastPage = isLastPageBeforeDrawOnMap
        page = pageBeforeDrawOnMap
        allCount = allCountBeforeDrawOnMap
        positionOffset = positionOffsetBeforeDrawOnMap
        isSelectedAdvertsOnMap = false

        // Registered before searchResultAdapter.restoreState so an insertion caused by that call
        // is seen. It scrolls, refreshes the subtitle and counter once, and then unregisters.
        searchResultAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.recyclerView.scrollToPosition(adapterPositionBeforeDrawOnMap)
                setToolbarSubtitle(allCount, false)
                // With positionOffset 2 and last visible position 9, the counter shows 9 - 1 = 8
                // of allCount.
                activityFragmentMediator?.setBottomCounter(
                    count = recyclerViewLayoutManager.findLastVisibleItemPosition() - (positionOffset - 1),
                    allCount = allCount
                )
                searchResultAdapter.unregisterAdapterDataObserver(this)
            }
        })

        searchResultAdapter.restoreState()
    }

    /**
     * Persists the choice under dom_sorting_type_id, which init reads whenever it does not force
     * sort type 4.
     */
    private fun updateSortPreference(sortId: Int) {
        isManualSorting = true
        sharPref.edit {
            putInt("dom_sorting_type_id", sortId)
        }
    }

    /**
     * Cancel, clear and re-add the map and header before init, so the new first page lands below
     * the fixed rows with paging reset.
     */
    private fun refreshSearchResults() {
        cancelJob()
        clearItems()
        setHeaderItem()
        setMapItem()
        init()
    }

    private fun handleSortSelection(data: Intent?) {
        // When data is null or lacks list_item_id, sort type 3 is used and stored.
        val sortId = data?.getIntExtra(
            "list_item_id",
            3
        ) ?: 3
        sortTypeId = sortId
        updateSortPreference(sortId)
        refreshSearchResults()
    }

    private fun handleSearchResult(data: Intent?) {
        // A missing or blank search_str returns early and leaves the current results untouched.
        val newSearchParams = data?.getStringExtra("search_str")?.takeIf { it.isNotBlank() }
            ?: return
        searchString = newSearchParams
        // Shows the count returned with the result, or 0 when it is absent.
        setToolbarSubtitle(data?.getIntExtra("count_all_advert", 0) ?: 0, false)
        cancelJob()
        clearItems()
        setHeaderItem()
        setMapItem()
        invalidateRegionAndCity()
        init()
    }

    /**
     * Only result code -2 is handled: it broadcasts the refresh action and finishes the host
     * activity. Every other result is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            -2 -> {
                requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH"))
                requireActivity().finish()
            }
        }
    }

    internal fun setToolbarSubtitle(advertCount: Int, isFromMap: Boolean) {
        activityFragmentMediator?.updateSubtitleCount(
            advertCount = advertCount,
            isFromMap = isFromMap
        )
    }

    override val ownerLifecycle: Lifecycle get() = lifecycle

    override val notepadPosition: NotepadPosition
        get() = NotepadPosition.SEARCH_RESULT_SCREEN_NEW

    /**
     * The position is recorded even when offline. The opening analytics event goes out before the
     * intent is checked, so it is sent even when no activity resolves.
     */
    override fun openSecondaryRealtyItem(model: SecondaryRealtyModel, modelPosition: Int) {
        activePosition = modelPosition

        if (NetworkMonitor.isOnline()) {
            sendEventRealtyOpening(model, modelPosition)

            val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")

            val activities: ComponentName? =
                intent.resolveActivity(requireContext().packageManager)

            // With no activity that handles the action, nothing is launched.
            if (activities != null) {
                intent.apply {
                    putExtra("search_str", searchString)
                    putExtra(
                        "advert_id",
                        model.realtyId
                    )
                    putExtra(
                        "user_id_advert",
                        model.userId
                    )
                    putExtra(
                        "agency_id",
                        model.agencyId
                    )
                    putExtra(
                        "from_last_search",
                        fromLastSearch
                    )
                    putExtra("count_all_advert", allCount)
                    // The position is zero-based among adverts: with offset 2, adapter position 5
                    // sends 3.
                    putExtra(
                        "active_position",
                        modelPosition - positionOffset
                    )
                    putExtra("referal_id", 31)

                    model.districtId?.toIntOrNull()?.let { id ->
                        putExtra("district_id", id)
                    }

                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) // reuse the advert screen if it is already on top
                }
                startActivity(intent)
            }
        } else {
            openNoInternetActivity()
        }
    }

    override fun openMapsItem() {
        if (NetworkMonitor.isOnline()) {
            EventSender.sendAnalytic("event_search_results_open_map")
            activityFragmentMediator?.openMapFragment()
        } else {
            openNoInternetActivity()
        }
    }

    /**
     * Newbuild notepad toggling does nothing on this screen, and the callback is not invoked.
     */
    override fun addRemoveNotepadNewbuild(
        model: NewbuildingSearchResultModel,
        callback: (isAdded: Boolean) -> Unit
    ) {
    }

    override fun addRemoveNotepadSecondaryRealty(
        realtyId: Int,
        callback: (isAdded: Boolean) -> Unit
    ) {
        // The check's outcome goes to CheckAdvertInNotepadCallback, which holds the realty id,
        // this fragment and the caller's callback.
        NotepadApiHelper.checkAdvertInNotepad(
            realtyId,
            "realty",
            CheckAdvertInNotepadCallback(realtyId, this, callback)
        )
    }

    override fun addRemoveNotepadNewbuildPlan(
        planId: Int,
        sectionId: Int,
        callback: (isAdded: Boolean) -> Unit
    ) {
    }

    override fun collapseBottomSheet() {
    }

    override fun sendRecommendationAnalytic(model: RealtyBaseModel, position: Int, recommendationEventType: Int) {
    }

    override fun showToolbar(isShow: Boolean) {
        isShowToolbar = isShow
    }

    /**
     * Returns null until onCreateView has inflated the binding.
     */
    override fun getRecyclerView(): RecyclerView? {
        return if (this::binding.isInitialized)
            binding.recyclerView
        else
            null
    }

    /**
     * Order matters: init needs binding, and initAdapter sets up the adapter that the collectors
     * and header/map rows use.
     */
    private fun initComponentsAndListeners() {
        init()
        initAdapter()
        initSwipeRefresh()
        setClickListeners()
    }

    /**
     * The list is hidden behind the skeleton, and filter/sort clicks are removed until the request
     * finishes.
     */
    private fun manageDataFromPush() {
        binding.recyclerView.hide()
        binding.skeletonSearchResult.show()
        activityFragmentMediator?.apply {
            removeClickListenersForFilterAndSortBtn()
            setToolbarTitle(toolbarTitle, true)
        }
        // The string is decoded, two flags are appended, and
        // removeExcessParametersFromSearchString is applied, in that order, before the
        // single-result request.
        searchString = DeviceParams.htmlSpecialCharsDecode(searchString)
        searchString += "&with_last_id=1&with_max_realty_id=1"
        searchString = removeExcessParametersFromSearchString(searchString)

        // Both callbacks then build the list. Only success moves the subscription's last realty id
        // past the newest result, so a max id of 1000 stores 1001.
        viewModel.getAdvertsBySearchParamsForUpdatingSubscription(
            searchString = "https://search.example/node/searchEngine/v2?" +
                    searchString + "&limit=1",
            successCallback = {
                initComponentsAndListeners()
                setupTargetParams(getValuesFromUrl(searchString))
                viewModel.updateSubscribeLastRealtyId(
                    subscribeId = subscribeId,
                    lastRealtyId = it.maxRealtyId + 1,
                    userId = userId,
                    webClientID = webClientID
                )
            },
            errorCallback = {
                initComponentsAndListeners()
                setupTargetParams(getValuesFromUrl(searchString))
            }
        )
    }

    /**
     * Any argument not supplied keeps the field's default. Missing arguments leave all of them at
     * their initial values.
     */
    private fun getBundleData() {
        arguments?.apply {
            toolbarTitle =
                getString("operation_type_name") ?: getString(R.string.title_search_result_action_search)

            searchString =
                getString("search_str", "") ?: ""
            subscribeId =
                getString("subscribe_id", "")
            historyHash =
                getString("historyHash", "")
            fromRealtyId =
                getInt("from_realty_id", 0)
            newRealtiesCount =
                getInt("new_realty_count", 0)
            fromLastSearch =
                getBoolean("from_last_search", false)
            fromSubscribe =
                getBoolean("from_subscribe", false)
            fromRecommendations =
                getBoolean("from_recommendations", false)
            fromAnotherOffers =
                getBoolean("from_another_offers", false)
            // Derived here, so it needs subscribe_id to be read first.
            haveSubscription = subscribeId.isNotEmpty()
            isFromPush =
                getBoolean("is_from_push", false)
            takeCityFromSearchString =
                getBoolean("take_city_from_search_string", false)
        }
    }

    /**
     * Shows the skeleton, settles the sort, requests the current page of ids, then works out the
     * region and city for the map request.
     */
    private fun init() {
        binding.recyclerView.hide()
        binding.skeletonSearchResult.show()

        activityFragmentMediator?.apply {
            hideBottomCounter()
            removeClickListenersForFilterAndSortBtn()
            setToolbarTitle(toolbarTitle, takeCityFromSearchString)
        }
        // Results opened from a subscription, last search or push are sorted by id unless the user picked a sort
        sortTypeId =
            if ((fromSubscribe || fromLastSearch || isFromPush) && !isManualSorting)
                4
            else
                sharPref.getInt(
                    "dom_sorting_type_id",
                    3
                )

        // These entries drop any sort from the string so the separately sent sortTypeId is not
        // contradicted.
        if (fromSubscribe || fromLastSearch || isFromPush) {
            searchString = searchString.removeExistSort()
        }
        // Set before the request so the scroll listener does not start a second load meanwhile.
        isLoading = true

        viewModel.getAllRealtyId(
            searchString = searchString,
            sortTypeId = sortTypeId,
            page = page
        )

        // A region id of 0 or below falls back to 10.
        regionForMap =
            if (currentRegion.regionId > 0)
                currentRegion.regionId
            else
                10

        cityForMap = currentCity.cityId

        // If only one of city_id and state_id parses, it fills both. For city_id=5 alone, city and
        // region are both 5. A parse error keeps the values above.
        if (takeCityFromSearchString) {
            try {
                val queryMap = getValuesFromUrl(searchString)
                val regionId = queryMap["state_id"]?.toIntOrNull()
                val cityId = queryMap["city_id"]?.toIntOrNull()

                if (cityId != null) {
                    cityForMap = cityId
                    if (regionId == null) regionForMap = cityId
                }

                if (regionId != null) {
                    regionForMap = regionId
                    if (cityId == null) cityForMap = regionId
                }
            } catch (e: Exception) {
            }
        }

        // The map request uses the search string with withoutNewbuilds=1 appended.
        viewModel.getMaps(
            searchString = searchString + "&withoutNewbuilds=1",
            regionId = regionForMap,
            cityId = cityForMap,
            langId = langId
        )
    }

    private fun setClickListeners() {
        binding.fabSubscribe.setOnClickListener {
            activityFragmentMediator?.createSubscription()
            EventSender.sendAnalytic("event_add_to_subscribe")
            // The action block is 201 when the screen came from the last search and 203 otherwise.
            EventSender.send(
                Event510.Builder()
                    .setActionBlock(if (fromLastSearch) 201 else 203)
                    .build()
            )
        }
    }

    /**
     * Missing query keys are sent as null, not as an empty value.
     */
    private fun sendStatisticsToMetkiService(queryMap: Map<String, String>) {
        EventSender.send(
            Event76.Builder().apply {
                // The city comes from the first key present in this order: city_id, city_id[],
                // city_id[1].
                setCityId(
                    when {
                        queryMap.containsKey("city_id") -> {
                            queryMap["city_id"]
                        }
                        queryMap.containsKey("city_id[]") -> {
                            queryMap["city_id[]"]
                        }
                        queryMap.containsKey("city_id[1]") -> {
                            queryMap["city_id[1]"]
                        }
                        else -> null
                    }
                )
                setStateId(
                    if (queryMap.containsKey("state_id"))
                        queryMap["state_id"]
                    else {
                        null
                    }
                )
                setRealtyTypeId(
                    if (queryMap.containsKey("realty_type"))
                        queryMap["realty_type"]
                    else {
                        null
                    }
                )
                setRealtyOperationTypeId(
                    if (queryMap.containsKey("operation_type"))
                        queryMap["operation_type"]
                    else {
                        null
                    }
                )
                setRealtyCategoryId(
                    if (queryMap.containsKey("category"))
                        queryMap["category"]
                    else {
                        null
                    }
                )
            }.build()
        )
    }

    /**
     * Pull-to-refresh drives a full reload when online.
     */
    private fun initSwipeRefresh() {
        binding.swipeToRefresh.apply {
            setColorSchemeResources(R.color.prussian_blue)
            val swipeStartOffset =
                context?.resources?.getDimension(R.dimen.sizeX80)?.toInt() ?: 0
            // The end offset is the start plus 150 pixels. If sizeX80 resolves to 240 px, the
            // spinner moves between 240 and 390.
            val swipeEndOffset = swipeStartOffset + 150
            setProgressViewOffset(true, swipeStartOffset, swipeEndOffset)
            setOnRefreshListener {
                // Besides reloading the list, the refresh posts revert_map_to_start_state so the
                // map also goes back to its start state.
                if (NetworkMonitor.isOnline()) {
                    cancelJob()
                    clearItems()
                    setHeaderItem()
                    setMapItem()
                    init()
                    EventBus.getDefault()
                        .post(
                            PublishEvent.builder()
                                .setMessageType("revert_map_to_start_state")
                                .build()
                        )
                } else {
                    // The spinner is stopped here because no reload will follow offline.
                    openNoInternetActivity()
                    isRefreshing = false
                }
            }
        }
    }

    /**
     * Builds a new layout manager, replacing the one from onCreate. The adapter's sort-by-id flag
     * uses the same three conditions that make init force sort type 4.
     */
    private fun initAdapter() {
        recyclerViewLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = recyclerViewLayoutManager
        searchResultAdapter =
            CommonRealtyAdapter(this, viewedAdvertHandler)
        binding.recyclerView.adapter = searchResultAdapter

        searchResultAdapter.apply {
            setSortById(fromSubscribe || fromLastSearch || isFromPush)
            setFromRealtyId(this@SearchResultSecondaryRealtyV2Fragment.fromRealtyId)
            setNewRealtiesCount(this@SearchResultSecondaryRealtyV2Fragment.newRealtiesCount)
        }

        // Loading more is gated on isLoading and isLastPage, which the fragment and its collectors
        // update.
        paginationScrollListener =
            object : PaginationScrollListener(recyclerViewLayoutManager) {
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }

                override fun showView() {
                    if (!isShowToolbar) {
                        activityFragmentMediator?.showToolbar()
                        isShowToolbar = true
                    }
                }

                override fun hideView() {
                    if (isShowToolbar) {
                        activityFragmentMediator?.hideToolbar()
                        isShowToolbar = false
                    }
                }

                // Turns the last visible adapter position into an advert count: with offset 2,
                // position 7 shows 6.
                override fun setCounter(lastVisibleItemPosition: Int) {
                    activityFragmentMediator?.setBottomCounter(
                        count = lastVisibleItemPosition - (positionOffset - 1),
                        allCount = allCount
                    )
                }

                // The page is incremented before the request, so the first scroll-triggered load
                // asks for page 1.
                override fun loadMoreItems() {
                    page++
                    getMoreItems()
                }

                // The subscribe-button hooks are stubs: no animation, never expanded, position 0.
                override fun animateSubscribeButton(isExpanded: Boolean) {
                }

                override fun isSubscribeUiExpanded(): Boolean {
                    return false
                }

                override fun animateSubscribeItemPosition(): Int {
                    return 0
                }
            }
        binding.recyclerView.addOnScrollListener(paginationScrollListener)
        // Reset so the two rows added next give an offset of exactly 2.
        positionOffset = 0
        setHeaderItem()
        setMapItem()
    }

    /**
     * Every fixed row added must raise positionOffset, or advert positions, counters and analytics
     * would be off by one.
     */
    private fun setHeaderItem() {
        searchResultAdapter.addItem(HeaderModel())
        positionOffset++
    }

    /**
     * The map is placed at position 0, ahead of the header.
     */
    private fun setMapItem() {
        searchResultAdapter.addMapToPosition(0, MapsModel(null, null))
        positionOffset++
    }

    private fun getMoreItems() {
        isLoading = true
        activityFragmentMediator?.showLoading()
        // Following pages come from the map selection while it is active, otherwise from the
        // normal search with the same sort.
        if (isSelectedAdvertsOnMap) {
            viewModel.loadSelectedAdvertsOnMap(page)
        } else {
            viewModel.getAllRealtyId(
                searchString = searchString,
                sortTypeId = sortTypeId,
                page = page
            )
        }
    }

    /**
     * Resets paging to page 0 with no total. Callers must re-add the fixed rows afterwards, since
     * positionOffset is set to 0.
     */
    private fun clearItems() {
        searchResultAdapter.removeAllItems()
        positionOffset = 0
        page = 0
        allCount = 0
        isLastPage = false
    }

    private fun cancelJob() {
        viewModel.cancelJob()
    }

    /**
     * Subscription screens take precedence; otherwise an inspected=1 substring in the search
     * string selects the inspected names.
     */
    internal fun sendAnalytics() {
        if (haveSubscription) {
            EventSender.sendScreenName("subscribe_search_results")
            EventSender.sendAnalytic("activity_subscribe_search_results")
        } else {
            if (searchString.contains("inspected=1")) {
                EventSender.sendScreenName("search_results_inspected")
                EventSender.sendAnalytic("activity_search_results_inspected")
            } else {
                EventSender.sendScreenName("search_results")
                EventSender.sendAnalytic("activity_search_results")
            }
        }
    }

    /**
     * Launches nothing when no activity handles the action.
     */
    private fun openNoInternetActivity() {
        val intent = Intent("SHOW_NO_INTERNET_ACTIVITY")
        val activities: ComponentName? =
            intent.resolveActivity(requireContext().packageManager)
        if (activities != null) {
            startActivity(intent)
        }
    }

    /**
     * Re-reads the stored region and city, so a new search string from the map result uses current
     * values in init.
     */
    private fun invalidateRegionAndCity() {
        currentRegion = getCurrentRegion(requireContext())
        currentCity = getCurrentCity(requireContext())
    }

    /**
     * Only RESULT_OK results reach the handlers; cancelled screens leave the list unchanged.
     */
    private fun initActivityResultCallbacks() {
        sortActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleSortSelection(result.data)
            }
        }

        mapActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleSearchResult(result.data)
            }
        }
    }

    /**
     * The toast is shown only while the fragment is at least STARTED.
     */
    internal fun addRemoveNotepadFailure() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            Toast.makeText(requireContext(), R.string.advert_deletion_error, Toast.LENGTH_SHORT)
                .show()
    }

    /**
     * A missing or non-numeric city or state id is sent as 0.
     */
    private fun sendEvent54(queryMap: Map<String, String>) {
        EventSender.send(
            Event54.Builder()
                .setFormType(224)
                .setCityId(queryMap["city_id"]?.toIntOrNull() ?: 0)
                .setStateId(queryMap["state_id"]?.toIntOrNull() ?: 0)
                .build()
        )
    }

    /**
     * Item type is 6 for a newbuild shown as secondary realty and 5 otherwise. The position is
     * one-based among adverts: with offset 2, adapter position 2 sends 1.
     */
    private fun sendEventRealtyOpening(model: SecondaryRealtyModel, modelPosition: Int) {
        EventSender.send(
            Event379.Builder()
                .setFormType(224)
                .setRealtyCheck(model.inspected)
                .setItemType(if (model.isNewbuildAsSecondaryRealty()) 6 else 5)
                .setProposalId(model.realtyId)
                .setNewbuildId(model.userNewbuildId)
                .setPosition(modelPosition - positionOffset + 1)
                .setAgencyId(model.agencyId)
                .setIsCalls(model.isCalltracking)
                .build()
        )
    }

    /**
     * Removes the last &-segment that contains sort, with its leading ampersand. For example,
     * a=1&sort=2&b=3 becomes a=1&b=3, and a string with no such segment is returned as is.
     */
    private fun String.removeExistSort(): String {
        return this.split("&").lastOrNull { it.contains("sort") }?.let {
            this.replace("&$it", "")
        } ?: this
    }

    /**
     * Non-numeric or missing operation and category values become 0. The region comes from
     * regionForMap, so it depends on init having run.
     */
    private fun setupTargetParams(searchData: Map<String, String>) {
        val operationId = searchData["operation_type"]?.toIntOrNull() ?: 0
        val categoryId = searchData["category"]?.toIntOrNull() ?: 0
        viewModel.informerTargetParamsModel = InformerTargetParamsModel(
            regionId = regionForMap,
            categoryId = categoryId,
            advertTypeId = operationId,
            isSecondaryRealty = true
        )
    }

    companion object {

        private val TAG = SearchResultSecondaryRealtyV2Fragment::class.java.simpleName

        /**
         * A null bundle leaves arguments unset, so getBundleData keeps every default.
         */
        fun newInstance(bundle: Bundle?): SearchResultSecondaryRealtyV2Fragment {
            return SearchResultSecondaryRealtyV2Fragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }
}
