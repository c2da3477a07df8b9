/*
 * Shows a paged list of secondary-realty search results inside a bottom sheet and keeps it in step
 * with a map and with host screens. onCreate injects dependencies, reads the user ids from
 * preferences, registers the sort and map result launchers and subscribes to the event bus.
 * onCreateView reads the arguments and then either starts loading at once or, for a push, first
 * asks for the subscription's count and starts loading in that request's callbacks; after that it
 * sends analytics and attaches the sheet behavior. onViewCreated hands the view model's flows to
 * collector objects that hold this fragment. Map events swap the list to adverts picked on the map
 * and back, using the *BeforeDrawOnMap fields as a snapshot of the paging state.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view

import android.app.Activity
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.CommonRealtyAdapter
import com.renvotix.common.adapters.v2.interfaces.CommonAdapterHandler
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dataProviders.DeviceParams
import com.renvotix.common.dto.CurrentCity
import com.renvotix.common.dto.CurrentRegion
import com.renvotix.common.dto.InformerTargetParamsModel
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.eventBus.AdvertSwipeEvent
import com.renvotix.common.eventBus.MapV2Event
import com.renvotix.common.events.Event379
import com.renvotix.common.events.Event54
import com.renvotix.common.events.Event76
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_result_secondary_realty.HistoryAdapterHandler
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyActivityFragmentMediator
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyV2FragmentMediator
import com.renvotix.common.util.getValuesFromUrl
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.search_result_secondary_realty_v2.di.SearchResultSecondaryRealtyComponent
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.bottomSheet.SearchResultSecondaryRealtyBottomSheetHeaderAdapter
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.bottomSheet.SearchResultSecondaryRealtyBottomSheetHeaderModel
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel.SearchResultSecondaryRealtyViewModel
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentCity
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentRegion
import com.renvotix.dom.search_result_secondary_realty_v2.util.PaginationScrollListener
import com.renvotix.common.util.removeExcessParametersFromSearchString
import com.renvotix.common.util.isNewbuildAsSecondaryRealty
import com.renvotix.resources.R
import com.renvotix.resources.databinding.FragmentSearchResultSecondaryRealtyBottomSheetBinding
import com.renvotix.resources.databinding.SearchResultSecondaryRealtyBottomSheetHeaderBinding

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the adapter's handler (opening items, notepad, map) and as the host's mediator
 * (collapsing the sheet, exposing the list, tracking the toolbar).
 */
class SearchResultSecondaryRealtyBottomSheetFragment : BottomSheetDialogFragment(), CommonAdapterHandler, SearchResultSecondaryRealtyV2FragmentMediator {

    /**
     * Set by the component in onCreate. It must be set before viewModel is first read, because the
     * lazy delegate reads it on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: SearchResultSecondaryRealtyViewModel by viewModels { viewModelFactory }

    /**
     * Read from preferences in onCreate, with 0 if absent. It is sent when the subscription's last
     * realty id is updated on the push path.
     */
    private var userId = 0
    /**
     * Read once, when the fragment is constructed, and passed to getMaps on every init.
     */
    internal val langId: Int = LocaleProvider.getLangId()
    /**
     * The pagination listener reads isLastPage and isLoading to decide whether to request another
     * page. Each request sets isLoading to true first.
     */
    var isLastPage = false
    var isLoading = false
    /**
     * The *BeforeDrawOnMap fields form a snapshot that saveCurrentState writes before map-selected
     * adverts replace the list, and that restoreState reads back.
     */
    private var isLoadingBeforeDrawOnMap = false
    private var isLastPageBeforeDrawOnMap = false
    /**
     * Zero-based page index. loadMoreItems raises it before each request and clearItems sets it
     * back to 0.
     */
    var page = 0
    private var pageBeforeDrawOnMap = 0
    /**
     * Total result count. It feeds the bottom counter, is sent as count_all_advert and is restored
     * after a map selection ends.
     */
    var allCount = 0
    private var allCountBeforeDrawOnMap = 0
    private var adapterPositionBeforeDrawOnMap = 0
    /**
     * Worked out in init: from the current region and city, or from the search string when
     * takeCityFromSearchString is set. setupTargetParams also reads regionForMap.
     */
    private var cityForMap = 0
    private var regionForMap = 0
    /**
     * Both values come from the arguments and are passed to the adapter unchanged.
     */
    private var fromRealtyId = 0
    private var newRealtiesCount = 0
    private var fromSubscribe = false
    private var fromLastSearch = false
    private var fromRecommendations = false
    private var fromAnotherOffers = false
    /**
     * Lets showView and hideView call the mediator only when visibility actually changes.
     * showToolbar() updates it without calling the mediator.
     */
    private var isShowToolbar = true
    /**
     * Chooses manageDataFromPush over direct initialisation in onCreateView.
     */
    private var isFromPush = false
    /**
     * True when subscribe_id is non-empty; sendAnalytics runs only in that case.
     */
    private var haveSubscription = false
    private var webClientID = ""
    /**
     * Starts at 3 and is recomputed on every init. The sort launcher also overwrites it.
     */
    private var sortTypeId = 3
    private var toolbarTitle = ""
    private var subscribeId = ""
    private var historyHash = ""
    /**
     * Query string for the search. Push handling, removeExistSort and the map result all rewrite
     * it.
     */
    private var searchString = ""
    private var takeCityFromSearchString = false
    /**
     * Set from SelectedAdvertsOnMap. When it is above zero, RevertDataToStartState shows it as the
     * subtitle with isFromMap set.
     */
    private var totalMapAdvertsCountInRegion = 0
    /**
     * While true, getMoreItems loads further map-selected adverts instead of the normal search
     * pages.
     */
    private var isSelectedAdvertsOnMap = false
    /**
     * Once the user has chosen a sort, init uses the saved sort even on the subscribe, last-search
     * and push paths.
     */
    private var isManualSorting = false
    var activePosition = 0
    private lateinit var sharPref: SharedPreferences
    lateinit var searchResultAdapter: CommonRealtyAdapter
    private lateinit var headerAdapter: SearchResultSecondaryRealtyBottomSheetHeaderAdapter
    private var inflater: LayoutInflater? = null
    lateinit var binding: FragmentSearchResultSecondaryRealtyBottomSheetBinding
    lateinit var recyclerViewLayoutManager: LinearLayoutManager

    private lateinit var paginationScrollListener: PaginationScrollListener
    private lateinit var currentRegion: CurrentRegion
    private lateinit var currentCity: CurrentCity

    /**
     * Stays null when the host does not implement HistoryAdapterHandler.
     */
    private var historyAdapterHandler: HistoryAdapterHandler? = null
    /**
     * Uses a hard cast, so the host activity must implement ViewedAdvertHandler or onCreate throws
     * ClassCastException.
     */
    private lateinit var viewedAdvertHandler: ViewedAdvertHandler
    /**
     * Both launchers are registered in onCreate, which is early enough for
     * registerForActivityResult.
     */
    private lateinit var sortActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var mapActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Null when the host does not implement the mediator; every call goes through ?.
     */
    var activityFragmentMediator: SearchResultSecondaryRealtyActivityFragmentMediator? = null

    /**
     * Stays null when onCreateView gets no container, and every state change then does nothing.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Both overrides only defer to the default implementations in CommonAdapterHandler.
     */
    override fun hideAdvert(index: Int, advertId: Int) {
        super.hideAdvert(index, advertId)
    }
    override fun isAdvertHideLogicAvailable(): Boolean {
        return super.isAdvertHideLogicAvailable()
    }

    /**
     * The order matters. Injection must happen before anything reads viewModel, and the mediator
     * casts use the host activity as context.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement AppWithFacade, or the cast fails here.
        SearchResultSecondaryRealtyComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)

        activityFragmentMediator = context as? SearchResultSecondaryRealtyActivityFragmentMediator
        historyAdapterHandler = context as? HistoryAdapterHandler
        viewedAdvertHandler = context as ViewedAdvertHandler

        sharPref = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        recyclerViewLayoutManager = LinearLayoutManager(requireContext())

        currentRegion = getCurrentRegion(requireContext())
        currentCity = getCurrentCity(requireContext())

        // Missing keys give 0 and an empty string.
        userId = sharPref.getInt("user_id", 0)
        webClientID = sharPref.getString("webClientID", "").orEmpty()

        initActivityResultCallbacks()
        // Paired with unregister in onDestroy, so both @Subscribe methods receive events from
        // creation until destruction.
        EventBus.getDefault().register(this)
    }

    /**
     * getBundleData must run before the branch, because it sets isFromPush and searchString.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchResultSecondaryRealtyBottomSheetBinding.inflate(inflater, container, false)
        this.inflater = inflater

        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        getBundleData()
        if (isFromPush) {
            manageDataFromPush()
        } else {
            initComponentsAndListeners()
        }

        // searchString may already have been rewritten at this point: by manageDataFromPush on the
        // push path, or with its sort parameter removed by init on the direct path.
        val queryMap = getValuesFromUrl(searchString)
        sendStatisticsToMetkiService(queryMap)
        sendEvent54(queryMap)

        // regionForMap is assigned in init(). On the push path init() has not run yet at this
        // point, so initComponentsAndListeners() sets the params again once it has.
        setupTargetParams(queryMap)

        // Without a container, no behavior is attached and bottomSheetBehavior stays null.
        container?.let { setupBehavior(it) }

        return binding.root
    }

    /**
     * Each flow is collected in the fragment's lifecycleScope, which is cancelled at onDestroy.
     * Each collector object receives this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch { viewModel.allRealtyId.collect(AllIdCollector(this@SearchResultSecondaryRealtyBottomSheetFragment)) }
        lifecycleScope.launch { viewModel.itemsInNotepad.collect(InNotepadDataCollector(this@SearchResultSecondaryRealtyBottomSheetFragment)) }
        lifecycleScope.launch { viewModel.advertDuplicates.collect(AdvertDuplicatesCollector(this@SearchResultSecondaryRealtyBottomSheetFragment)) }
        lifecycleScope.launch { viewModel.realtyData.collect(NewAdvertCollector(this@SearchResultSecondaryRealtyBottomSheetFragment)) }
        lifecycleScope.launch { viewModel.isLoading.collect(LoadingCollector(this@SearchResultSecondaryRealtyBottomSheetFragment)) }
        lifecycleScope.launch { viewModel.isLastPage.collect(LastPageCollector(this@SearchResultSecondaryRealtyBottomSheetFragment)) }
    }

    override fun onDestroy() {
        // The adapter may never have been created, for example on the push path before its
        // callback returns, so the call is guarded.
        if (::searchResultAdapter.isInitialized) searchResultAdapter.clearAdView()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Exposes the fragment's own lifecycle to callers, not the view's lifecycle.
     */
    override val ownerLifecycle: Lifecycle get() = lifecycle

    /**
     * With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    fun onEvent(event: MapV2Event) {
        when (event) {
            is MapV2Event.RevertDataToStartState -> {
                // An event from the map fragment drops any pending request and brings back the
                // saved list. Any other source only leaves map-selection mode and keeps the
                // current list.
                if (event.isFromMapFragment) {
                    cancelJob()
                    restoreState()
                } else {
                    isSelectedAdvertsOnMap = false
                }

                if (totalMapAdvertsCountInRegion > 0) setToolbarSubtitle(totalMapAdvertsCountInRegion, true)
            }

            is MapV2Event.SelectedAdvertsOnMap -> {
                totalMapAdvertsCountInRegion = event.totalMapAdvertsCountInRegion

                // The order matters. Cancelling first stops a late result from landing in the new
                // list. Saving comes before clearItems, which resets page, allCount and
                // isLastPage. Setting isLoading to true blocks pagination until the new results
                // arrive.
                cancelJob()
                saveCurrentState()
                clearItems()
                isLoading = true
                isSelectedAdvertsOnMap = true

                viewModel.selectedAdvertsOnMap = event.advertIds
                // A one-shot observer scrolls to the top on the first insertion and then
                // unregisters itself.
                searchResultAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        binding.recyclerView.scrollToPosition(0)
                        searchResultAdapter.unregisterAdapterDataObserver(this)
                    }
                })

                // page is 0 here because clearItems has just reset it.
                viewModel.loadSelectedAdvertsOnMap(page)
            }
        }
    }

    @Subscribe
    fun onEvent(event: AdvertSwipeEvent) {
        when (event) {
            is AdvertSwipeEvent.OnePositionUpDownScrollEvent -> lifecycleScope.launch { scrollOnePositionOnEvent(event) }

            is AdvertSwipeEvent.SendFinalPageOpeningEvent -> {
                // Reads the adapter list on a background dispatcher. runCatching discards any
                // exception, such as an index out of range or an adapter that is not yet
                // initialised.
                lifecycleScope.launch(Dispatchers.Default) {
                    runCatching {
                        val model = searchResultAdapter.listItems[event.position] as? SecondaryRealtyModel
                        model?.let { sendEventRealtyOpening(it, event.position) }
                    }
                }
            }

            is AdvertSwipeEvent.PrepareBundleForFinalPageEvent -> prepareBundleForFinalPageViaSwipeEvent(event)
            else -> {}
        }
    }

    /**
     * Builds a subset of the extras that openSecondaryRealtyItem uses, without count_all_advert,
     * active_position or flags, and posts them back with the event's callback token.
     */
    internal fun prepareBundleForFinalPageViaSwipeEvent(event: AdvertSwipeEvent.PrepareBundleForFinalPageEvent) {
        lifecycleScope.launch {
            // Runs on the main thread. An index outside listItems, or an adapter not yet created,
            // throws inside runCatching and counts as a failure. An item that is not a
            // SecondaryRealtyModel posts nothing and is not a failure.
            val result = runCatching {
                val model = searchResultAdapter.listItems[event.position] as? SecondaryRealtyModel
                model?.let {
                    EventBus.getDefault().post(AdvertSwipeEvent.PreparedBundleForFinalPageEvent(
                        event.callbackToken,
                        Bundle().apply {
                            putString("search_str", searchString)
                            putInt("advert_id", it.realtyId)
                            putInt("user_id_advert", it.userId)
                            putInt("agency_id", it.agencyId)
                            putInt("referal_id", 31)
                            putInt("absolute_position", event.position)
                            putBoolean("from_last_search", fromLastSearch)
                            // districtId is a string. It is added only when it parses as an
                            // integer, so a null or non-numeric value leaves the key out.
                            it.districtId?.toIntOrNull()?.let { id -> putInt("district_id", id) }
                        }
                    ))
                }
            }

            // On failure the event is handed to PrepareBundleAdapterObserver. If the adapter does
            // not exist yet, the failure is dropped with nothing registered.
            if (result.isFailure && ::searchResultAdapter.isInitialized) {
                searchResultAdapter.registerAdapterDataObserver(PrepareBundleAdapterObserver(event, this@SearchResultSecondaryRealtyBottomSheetFragment))
            }
        }
    }

    private fun setupBehavior(container: ViewGroup) {
        // BottomSheetBehavior.from throws if the container's layout params carry no
        // BottomSheetBehavior. With fit-to-contents off, a half-expanded state is possible, and a
        // ratio of 0.6 makes it 60% of the parent's height. The starting state comes from
        // behavior_state in the arguments and defaults to half-expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(container).apply {
            isFitToContents = false
            halfExpandedRatio = 0.6f
            state = arguments?.getInt("behavior_state", BottomSheetBehavior.STATE_HALF_EXPANDED) ?: BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Each state change is handled in a new coroutine on the fragment's scope.
                lifecycleScope.launch { onBottomSheetStateChanged(newState) }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun saveCurrentState() {
        // The position counts the header row from the ConcatAdapter. For example, with rows 0 to 7
        // visible it saves 7, and restoreState scrolls back to row 7.
        adapterPositionBeforeDrawOnMap = recyclerViewLayoutManager.findLastVisibleItemPosition()
        isLoadingBeforeDrawOnMap = isLoading
        isLastPageBeforeDrawOnMap = isLastPage
        pageBeforeDrawOnMap = page
        allCountBeforeDrawOnMap = allCount
        searchResultAdapter.saveCurrentState()
    }

    /**
     * Paging flags are restored before the adapter, so pagination follows the old list again.
     */
    private fun restoreState() {
        isLoading = isLoadingBeforeDrawOnMap
        isLastPage = isLastPageBeforeDrawOnMap
        page = pageBeforeDrawOnMap
        allCount = allCountBeforeDrawOnMap
        isSelectedAdvertsOnMap = false

        // Registered before the adapter restore, so an insertion that the restore reports is seen.
        // It runs once and unregisters itself.
        searchResultAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                searchResultAdapter.unregisterAdapterDataObserver(this)
                binding.additionalHeaderBinding.rootContainer.show()
                binding.recyclerView.scrollToPosition(adapterPositionBeforeDrawOnMap)
                setToolbarSubtitle(allCount, false)
                activityFragmentMediator?.setBottomCounter(recyclerViewLayoutManager.findLastVisibleItemPosition(), allCount)
            }
        })

        searchResultAdapter.restoreState()
    }

    override val notepadPosition: NotepadPosition
        get() = NotepadPosition.SEARCH_RESULT_SCREEN_NEW

    /**
     * Handles only result code -2, which broadcasts the refresh action and finishes the host.
     * Other codes and the request code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            -2 -> {
                requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH"))
                requireActivity().finish()
            }
        }
    }

    /**
     * Updates three places: the mediator's subtitle, the header adapter's model and the additional
     * header's text. initAdapter must have run first, because headerAdapter is lateinit.
     */
    fun setToolbarSubtitle(advertCount: Int, isFromMap: Boolean) {
        activityFragmentMediator?.updateSubtitleCount(advertCount, isFromMap)
        headerAdapter.setData(SearchResultSecondaryRealtyBottomSheetHeaderModel(advertCount))

        // Встановлюємо заголовок
        with(binding.additionalHeaderBinding.advertsCount) {
            // The count is formatted through getWithThousandSeparator and followed by the plural
            // form for that count. A count of 0 gives empty text, but the view is still shown.
            text = if (advertCount > 0) {
                this.context.getString(R.string.found_count_of_proposals, advertCount.getWithThousandSeparator() + " " + this.resources.getQuantityString(R.plurals.proposals_plurals, advertCount))
            } else {
                ""
            }
            show()
        }
    }

    override fun showToolbar(isShow: Boolean) {
        isShowToolbar = isShow
    }

    /**
     * Returns null until onCreateView has created the binding.
     */
    override fun getRecyclerView(): RecyclerView? = if (::binding.isInitialized) binding.recyclerView else null

    override fun collapseBottomSheet() {
        if (::binding.isInitialized) binding.additionalHeaderBinding.rootContainer.show()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * activePosition is set even when offline. The opening analytics event is sent before the
     * intent is checked, so it goes out even if no activity handles the action.
     */
    override fun openSecondaryRealtyItem(model: SecondaryRealtyModel, modelPosition: Int) {
        activePosition = modelPosition

        if (NetworkMonitor.isOnline()) {
            sendEventRealtyOpening(model, modelPosition)
            val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                intent.putExtra("search_str", searchString)
                intent.putExtra("advert_id", model.realtyId)
                intent.putExtra("user_id_advert", model.userId)
                intent.putExtra("agency_id", model.agencyId)
                intent.putExtra("from_last_search", fromLastSearch)
                intent.putExtra("count_all_advert", allCount)
                intent.putExtra("active_position", modelPosition)
                intent.putExtra("referal_id", 31)

                model.districtId?.toIntOrNull()?.let {
                    intent.putExtra("district_id", it)
                }

                // With SINGLE_TOP, an existing top instance of the target activity is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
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
     * Newbuilding notepad actions and recommendation analytics do nothing on this screen.
     */
    override fun addRemoveNotepadNewbuild(model: NewbuildingSearchResultModel, callback: (Boolean) -> Unit) {}
    override fun addRemoveNotepadNewbuildPlan(planId: Int, sectionId: Int, callback: (Boolean) -> Unit) {}
    /**
     * The current notepad state is checked first. NotepadCheckCallback holds the realty id, this
     * fragment and the caller's callback for the follow-up.
     */
    override fun addRemoveNotepadSecondaryRealty(realtyId: Int, callback: (Boolean) -> Unit) {
        NotepadApiHelper.checkAdvertInNotepad(
            realtyId,
            "realty",
            NotepadCheckCallback(realtyId, this@SearchResultSecondaryRealtyBottomSheetFragment, callback)
        )
    }
    override fun sendRecommendationAnalytic(model: RealtyBaseModel, position: Int, recommendationEventType: Int) {}

    /**
     * The order matters. init sets regionForMap before setupTargetParams reads it, and initAdapter
     * creates the adapters before listeners and collectors use them.
     */
    private fun initComponentsAndListeners() {
        init()
        setupTargetParams(getValuesFromUrl(searchString))
        initAdapter()
        setClickListeners()
    }

    /**
     * Appends two parameters, decodes HTML entities and strips excess parameters before running a
     * count query limited to one result. Both success and error then initialise the screen. On
     * success, the subscription's last id is set one past the returned maximum, for example 500
     * becomes 501.
     */
    private fun manageDataFromPush() {
        binding.skeleton.show()

        activityFragmentMediator?.run {
            removeClickListenersForFilterAndSortBtn()
            setToolbarTitle(toolbarTitle, true)
        }

        val additionalUrlParams = "&with_last_id=1&with_max_realty_id=1"
        searchString = removeExcessParametersFromSearchString(DeviceParams.htmlSpecialCharsDecode(searchString) + additionalUrlParams)

        val countSearchUrl = "https://search.example/node/searchEngine/v2?${searchString}&limit=1"
        viewModel.getAdvertsBySearchParamsForUpdatingSubscription(
            searchString = countSearchUrl,
            successCallback = { advertsCountAndMaxRealtyIdResponse ->
                initComponentsAndListeners()
                viewModel.updateSubscribeLastRealtyId(subscribeId, advertsCountAndMaxRealtyIdResponse.maxRealtyId + 1, userId, webClientID)
            },
            errorCallback = { initComponentsAndListeners() }
        )
    }

    /**
     * Without arguments, every field keeps its default. A missing int or boolean key reads as 0 or
     * false.
     */
    private fun getBundleData() {
        arguments?.run {
            toolbarTitle = getString("operation_type_name") ?: getString(R.string.title_search_result_action_search).orEmpty()
            searchString = getString("search_str", "").orEmpty()
            subscribeId = getString("subscribe_id", "").orEmpty()
            historyHash = getString("historyHash", "").orEmpty()
            fromRealtyId = getInt("from_realty_id")
            newRealtiesCount = getInt("new_realty_count")
            fromLastSearch = getBoolean("from_last_search", false)
            fromSubscribe = getBoolean("from_subscribe", false)
            fromRecommendations = getBoolean("from_recommendations", false)
            fromAnotherOffers = getBoolean("from_another_offers", false)
            haveSubscription = subscribeId.isNotEmpty()
            isFromPush = getBoolean("is_from_push")
            takeCityFromSearchString = getBoolean("take_city_from_search_string")
        }
    }

    /**
     * Runs again after each sort or map result, each time on a list that clearItems has emptied.
     * Operator precedence reads the condition as (none of the three flags set) or manual sorting.
     * For example, fromSubscribe alone gives 4, while fromSubscribe with a manual sort uses the
     * saved preference.
     */
    private fun init() {
        binding.skeleton.show()

        activityFragmentMediator?.run {
            hideBottomCounter()
            removeClickListenersForFilterAndSortBtn()
            setToolbarTitle(toolbarTitle, takeCityFromSearchString)
        }

        sortTypeId = if (!fromSubscribe && !fromLastSearch && !isFromPush || isManualSorting) {
            sharPref.getInt("dom_sorting_type_id", 3)
        } else {
            4
        }

        if (fromSubscribe || fromLastSearch || isFromPush) searchString = removeExistSort(searchString)

        isLoading = true
        viewModel.getAllRealtyId(searchString, sortTypeId, page)

        // A region id of 0 or less falls back to 10.
        regionForMap = if (currentRegion.regionId > 0) currentRegion.regionId else 10
        cityForMap = currentCity.cityId

        // With only city_id=5, both ids become 5. With only state_id=2, both become 2. With both,
        // the city is 5 and the region is 2.
        if (takeCityFromSearchString) {
            try {
                val queryMap = getValuesFromUrl(searchString)
                val cityId = queryMap["city_id"]?.toIntOrNull()
                val regionId = queryMap["state_id"]?.toIntOrNull()
                cityId?.let {
                    cityForMap = cityId
                    if (regionId == null) regionForMap = cityId
                }
                regionId?.let {
                    regionForMap = regionId
                    if (cityId == null) cityForMap = regionId
                }
            } catch (e: Exception) {
                // unparsable search string: keep the current region and city
            }
        }

        // The map request adds withoutNewbuilds=1 to the current search string.
        viewModel.getMaps("$searchString&withoutNewbuilds=1", regionForMap, cityForMap, langId)
    }

    private fun setClickListeners() {
        binding.additionalHeaderBinding.rootContainer.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The city id comes from city_id, then city_id[], then city_id[1]. Keys that are absent are
     * sent as null.
     */
    private fun sendStatisticsToMetkiService(queryMap: Map<String, String>) {
        EventSender.send(Event76.Builder()
            .setCityId(
                if (queryMap.containsKey("city_id")) queryMap["city_id"]
                else if (queryMap.containsKey("city_id[]")) queryMap["city_id[]"]
                else if (queryMap.containsKey("city_id[1]")) queryMap["city_id[1]"]
                else null
            )
            .setStateId(if (queryMap.containsKey("state_id")) queryMap["state_id"] else null)
            .setRealtyTypeId(if (queryMap.containsKey("realty_type")) queryMap["realty_type"] else null)
            .setRealtyOperationTypeId(if (queryMap.containsKey("operation_type")) queryMap["operation_type"] else null)
            .setRealtyCategoryId(if (queryMap.containsKey("category")) queryMap["category"] else null)
            .build()
        )
    }

    private fun initAdapter() {
        // The header comes first in the ConcatAdapter, so result rows sit after its items.
        // Clicking the header expands the sheet.
        headerAdapter = object : SearchResultSecondaryRealtyBottomSheetHeaderAdapter({ bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }) {
            override fun onHeaderInflated(binding: SearchResultSecondaryRealtyBottomSheetHeaderBinding) {
                binding.rootContainer.viewTreeObserver.addOnGlobalLayoutListener(HeaderGlobalLayoutListener(binding, this@SearchResultSecondaryRealtyBottomSheetFragment))
            }
        }
        searchResultAdapter = CommonRealtyAdapter(this, viewedAdvertHandler)
        binding.recyclerView.apply {
            layoutManager = recyclerViewLayoutManager
            adapter = ConcatAdapter(headerAdapter, searchResultAdapter)
        }

        headerAdapter.setData(SearchResultSecondaryRealtyBottomSheetHeaderModel())
        // True on the subscribe, last-search and push paths, the same paths on which init forces
        // the fixed sort unless the user sorted manually.
        searchResultAdapter.setSortById(fromSubscribe || fromLastSearch || isFromPush)
        searchResultAdapter.setFromRealtyId(fromRealtyId)
        searchResultAdapter.setNewRealtiesCount(newRealtiesCount)

        paginationScrollListener = object : PaginationScrollListener(recyclerViewLayoutManager) {
            override fun isLastPage(): Boolean = isLastPage
            override fun isLoading(): Boolean = isLoading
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

            override fun setCounter(lastVisibleItemPosition: Int) {
                activityFragmentMediator?.setBottomCounter(lastVisibleItemPosition, allCount)
            }

            override fun isSubscribeUiExpanded(): Boolean = activityFragmentMediator?.isSubscribeUiExpanded() ?: false
            override fun animateSubscribeButton(isExpanded: Boolean) {
                activityFragmentMediator?.setSubscribeUiState(isExpanded)
            }

            override fun loadMoreItems() {
                // page is raised before the request, so the first extra load asks for page 1.
                page++
                getMoreItems()
            }

            override fun animateSubscribeItemPosition(): Int {
                return 5
            }
        }.also {
            binding.recyclerView.addOnScrollListener(it)
        }
    }

    /**
     * Map-selection mode pages through the selected adverts. Otherwise the normal search is paged
     * with the current sort.
     */
    private fun getMoreItems() {
        isLoading = true
        activityFragmentMediator?.showLoading()

        if (isSelectedAdvertsOnMap) {
            viewModel.loadSelectedAdvertsOnMap(page)
        } else {
            viewModel.getAllRealtyId(searchString, sortTypeId, page)
        }
    }

    /**
     * Resets paging but leaves isLoading and isSelectedAdvertsOnMap unchanged.
     */
    private fun clearItems() {
        searchResultAdapter.removeAllItems()
        page = 0
        allCount = 0
        isLastPage = false
    }

    private fun cancelJob() {
        viewModel.cancelJob()
    }

    fun sendAnalytics() {
        if (haveSubscription) {
            EventSender.sendScreenName("subscribe_search_results")
            EventSender.sendAnalytic("activity_subscribe_search_results")
        }
    }

    private fun openNoInternetActivity() {
        Intent("SHOW_NO_INTERNET_ACTIVITY").also {
            // Does nothing when no activity handles the action.
            if (it.resolveActivity(requireContext().packageManager) != null) {
                startActivity(it)
            }
        }
    }

    /**
     * Re-reads the stored region and city so the next init computes the map ids from them.
     */
    private fun invalidateRegionAndCity() {
        currentRegion = getCurrentRegion(requireContext())
        currentCity = getCurrentCity(requireContext())
    }

    private fun initActivityResultCallbacks() {
        // A result without list_item_id falls back to 3. The choice is saved, marked as manual,
        // and the list is reloaded from page 0.
        sortActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                sortTypeId = result.data?.getIntExtra("list_item_id", 3) ?: 3
                isManualSorting = true
                sharPref.edit {
                    putInt("dom_sorting_type_id", sortTypeId)
                }
                cancelJob()
                clearItems()
                init()
            }
        }

        mapActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing or blank search_str leaves the screen unchanged. Otherwise the
                // subtitle shows count_all_advert (0 if absent) before the list is reset and
                // reloaded.
                result.data?.getStringExtra("search_str")?.let {
                    if (!it.isBlank()) { // search string was changed
                        searchString = it
                        setToolbarSubtitle(result.data?.getIntExtra("count_all_advert", 0) ?: 0, false)
                        cancelJob()
                        clearItems()
                        invalidateRegionAndCity()
                        init()
                    }
                }
            }
        }
    }

    /**
     * The toast is skipped unless the fragment is at least STARTED.
     */
    fun addRemoveNotepadFailure() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(requireContext(), R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
        }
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

    private fun sendEventRealtyOpening(model: SecondaryRealtyModel, modelPosition: Int) {
        EventSender.send(Event379.Builder()
            .setFormType(224)
            .setRealtyCheck(model.inspected)
            .setItemType(if (isNewbuildAsSecondaryRealty(model)) 6 else 5)
            .setProposalId(model.realtyId)
            .setNewbuildId(model.userNewbuildId)
            .setPosition(modelPosition)
            .setAgencyId(model.agencyId)
            .setIsCalls(model.isCalltracking)
            .build()
        )
    }

    companion object {

        /**
         * A null bundle leaves arguments unset, so getBundleData keeps every default.
         */
        fun newInstance(bundle: Bundle?) = SearchResultSecondaryRealtyBottomSheetFragment().apply {
            bundle?.let { arguments = it }
        }
    }

    /**
     * Only the last parameter containing "sort" is removed, together with its leading "&". For
     * example, "a=1&sort=2&b=3" becomes "a=1&b=3". A sort parameter in first position has no
     * leading "&", so the string comes back unchanged.
     */
    private fun removeExistSort(searchString: String): String {
        val queryParams = searchString.split("&")
        val valuesFromUrl = queryParams.lastOrNull { it.contains("sort") }
        return if (valuesFromUrl != null) searchString.replace("&$valuesFromUrl", "")
        else searchString
    }

    /**
     * Reads regionForMap at call time. A missing or non-numeric category or operation type becomes
     * 0.
     */
    private fun setupTargetParams(queryMap: Map<String, String>) {
        viewModel.informerTargetParamsModel = InformerTargetParamsModel(
            regionId = regionForMap,
            categoryId = queryMap["category"]?.toIntOrNull() ?: 0,
            advertTypeId = queryMap["operation_type"]?.toIntOrNull() ?: 0,
            isSecondaryRealty = true
        )
    }
}
