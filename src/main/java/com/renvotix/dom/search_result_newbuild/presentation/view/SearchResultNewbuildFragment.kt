/*
 * Shows a paged list of new-building search results behind a header row and a map preview row, and
 * lets the user add or remove each result from the notepad. getBundleData turns the fragment
 * arguments into a reusable query builder, and init then asks SearchResultNewbuildViewModel for
 * page 1 and for map data. LiveData observers append each page to CommonRealtyAdapter and update
 * the toolbar subtitle and bottom counter through the activity mediator. Scrolling raises page and
 * fetches more results, either from the query or from advert ids picked on the map. MapV2Event
 * from EventBus switches the list into map-selection mode after saving the pagination fields and
 * the adapter state, and a revert event restores them.
 */
package com.renvotix.dom.search_result_newbuild.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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
import com.renvotix.common.dto.HeaderModel
import com.renvotix.common.dto.InformerModel
import com.renvotix.common.dto.InformerTargetParamsModel
import com.renvotix.common.dto.MapsModel
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.eventBus.MapV2Event
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.Event597
import com.renvotix.common.events.Event937
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_result_newbuild.SearchResultNewbuildActivityFragmentMediator
import com.renvotix.common.interfaces.search_result_newbuild.SearchResultNewbuildFragmentMediator
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.hide
import com.renvotix.common.util.logE
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.isNewbuildingReleased
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsForSearchResultQuery
import com.renvotix.core.domApi.type.Sorting
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.search_result_newbuild.di.SearchResultNewbuildComponent
import com.renvotix.dom.search_result_newbuild.presentation.viewmodel.SearchResultNewbuildViewModel
import com.renvotix.dom.search_result_newbuild.util.PaginationScrollListener
import com.renvotix.resources.R
import com.renvotix.resources.databinding.FragmentSearchResultSecondaryRealtyV2Binding

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the adapter's click and notepad handler and as the fragment side of the activity
 * mediator pair; the secondary-realty, plan and recommendation callbacks do nothing here.
 */
class SearchResultNewbuildFragment : Fragment(),
    CommonAdapterHandler, SearchResultNewbuildFragmentMediator {
    /**
     * Filled by the Dagger component in onCreate; the viewModels delegate reads it lazily on first
     * access, so no view model call may come before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: SearchResultNewbuildViewModel by viewModels { viewModelFactory }
    /**
     * Read once when the fragment is constructed and passed with the region and city ids to the
     * map request in init.
     */
    private val langId = LocaleProvider.getLangId()
    lateinit var binding: FragmentSearchResultSecondaryRealtyV2Binding
    internal lateinit var searchResultAdapter: CommonRealtyAdapter
    private lateinit var paginationScrollListener: PaginationScrollListener
    /**
     * Nullable, and every use goes through a safe call, so mediator actions are skipped when the
     * host context does not implement the interface.
     */
    internal var activityFragmentMediator: SearchResultNewbuildActivityFragmentMediator? = null
    /**
     * Built by setupTargetParams and wrapped in an InformerModel on selected items of each
     * received page.
     */
    internal lateinit var informerTargetParamsModel: InformerTargetParamsModel
    private lateinit var recyclerViewLayoutManager: LinearLayoutManager
    private lateinit var viewedAdvertHandler: ViewedAdvertHandler
    private var toolbarTitle: String = ""
    /**
     * Deserialized from the arguments; while it is null, init and getMoreItems send no search
     * request.
     */
    private var queryVariables: GetNewbuildsForSearchResultQuery.Builder? = null
    /**
     * One-based page number sent with every request; loadMoreItems raises it and clearItems resets
     * it to 1.
     */
    private var page = 1
    /**
     * Total reported by the latest response and used as the second value of the bottom counter.
     */
    private var allCount = 0
    /**
     * Fallback ids used when the arguments lack "city_id" or "state_id".
     */
    private var cityId = 10
    private var regionId = 10
    /**
     * Number of leading rows subtracted from the last visible position before it is shown; with
     * the map row present it is 1, so a last visible position of 5 displays as 4.
     */
    private var positionOffset = 0

    // initial state for retrieved map data
    private var isSelectedAdvertsOnMap = false
    /**
     * Kept after a revert so the subtitle can go back to the map count when it is above zero.
     */
    private var totalMapAdvertsCountInRegion = 0
    private var sortType: Sorting = Sorting.DEFAULT
    /**
     * Read by the pagination listener through its isLoading and isLastPage overrides.
     */
    private var isLoading = false
    private var isLastPage = false

    // saved state before draw retrieved data on map
    private var adapterPositionBeforeDrawOnMap = 0
    /**
     * Snapshot fields written by saveCurrentState and copied back by restoreState, so the normal
     * list can resume where it was before map selection.
     */
    private var pageBeforeDrawOnMap = 0
    private var allCountBeforeDrawOnMap = 0
    private var positionOffsetBeforeDrawOnMap = 0
    private var isLoadingBeforeDrawOnMap = false
    private var isLastPageBeforeDrawOnMap = false
    /**
     * Tracks the current toolbar state so the mediator is called only when visibility actually
     * changes.
     */
    private var isShowToolbar = true

    override val notepadPosition get() = NotepadPosition.SEARCH_RESULT_NEW_BUILD

    /**
     * Exposes the fragment lifecycle, not the view lifecycle, through the handler interface.
     */
    override val ownerLifecycle: Lifecycle
        get() = lifecycle

    companion object {
        /**
         * Arguments are set only for a non-null bundle; with null, getBundleData skips everything
         * and the field defaults stay.
         */
        fun newInstance(bundle: Bundle?): SearchResultNewbuildFragment {
            return SearchResultNewbuildFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }

    /**
     * Returns null before onCreateView has inflated the binding, since reading the lateinit
     * property would throw.
     */
    override fun getRecyclerView(): RecyclerView? =
        if (this::binding.isInitialized) binding.recyclerView else null

    override fun addRemoveNotepadSecondaryRealty(realtyId: Int, callback: (Boolean) -> Unit) = Unit

    override fun addRemoveNotepadNewbuildPlan(planId: Int, sectionId: Int, callback: (Boolean) -> Unit) = Unit

    override fun openSecondaryRealtyItem(model: SecondaryRealtyModel, modelPosition: Int) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the application to implement AppWithFacade; injection has to finish here before
        // viewModel is first read.
        SearchResultNewbuildComponent.create((requireActivity().application as AppWithFacade).getFacade())
            .inject(this)
        // Takes the hosting context as the mediator.
        activityFragmentMediator = context as? SearchResultNewbuildActivityFragmentMediator
        // Unlike the mediator this is a hard cast, so a host that does not implement
        // ViewedAdvertHandler makes onCreate throw ClassCastException.
        viewedAdvertHandler = context as ViewedAdvertHandler

        // Registration lets the @Subscribe method receive MapV2Event; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Turning off change animations makes change notifications rebind rows without the default
        // crossfade.
        binding = FragmentSearchResultSecondaryRealtyV2Binding.inflate(inflater, container, false)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Must run before initComponentsAndListeners, because init reads queryVariables, regionId
        // and cityId and setupTargetParams reads regionId.
        getBundleData()
        initComponentsAndListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission carries one page, and its count updates the subtitle and bottom counter
        // before the items are appended.
        viewModel.newbuildData.observe(this.viewLifecycleOwner) { searchResult ->
            allCount = searchResult.newbuildsCount
            setToolbarSubtitle(allCount, isFromMap = false)
            activityFragmentMediator?.setBottomCounter(
                recyclerViewLayoutManager.findLastVisibleItemPosition() - positionOffset,
                allCount
            )

            lifecycleScope.launch {
                searchResult.newbuilds?.let {
                    // Index is relative to the received page, so the rule hits indices 2, 12, 22
                    // and so on; a 20-item page gets informers on items 2 and 12.
                    it.forEachIndexed { index, item ->
                        if (index % 10 == 2) item.informerModel =
                            InformerModel(informerTargetParamsModel)
                    }
                    // Items are appended, never replaced; emptying the list is left to clearItems.
                    searchResultAdapter.addItems(it)
                    EventSender.sendAnalytic(event = "search_results_newbuild")
                }
            }
            // Only for the first page, and after a one-second delay, the skeleton is swapped for
            // the list, the filter and sort clicks removed in init are restored and the refresh
            // spinner stops.
            if (page == 1) lifecycleScope.launch {
                delay(1_000)
                binding.recyclerView.show()
                binding.skeletonSearchResult.hide()
                activityFragmentMediator?.setClickListenersForFilterAndSortBtn()
                binding.swipeToRefresh.isRefreshing = false
            }
        }
        viewModel.itemsInNotepad.observe(this.viewLifecycleOwner) {
            searchResultAdapter.updateInNotepadData(it)
        }
        // Forwards map data to the map row, and only when the attached adapter is a
        // CommonRealtyAdapter.
        viewModel.maps.observe(this.viewLifecycleOwner) {
            (binding.recyclerView.adapter as? CommonRealtyAdapter)?.updateMapsModel(it)
        }
        // Mirrors the view model's loading flag so the pagination listener sees the current value,
        // and hides the footer loader.
        viewModel.isLoading.observe(this.viewLifecycleOwner) {
            isLoading = it
            activityFragmentMediator?.hideLoading()
        }
        // An emission marks the list as exhausted until clearItems or restoreState resets
        // isLastPage.
        viewModel.isLastPage.observe(this.viewLifecycleOwner) {
            isLastPage = true
            activityFragmentMediator?.hideLoading()
        }
    }

    override fun onDestroy() {
        // The adapter's ad view is released before the fragment finishes destroying.
        searchResultAdapter.clearAdView()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: MapV2Event) {
        // A revert coming from the map fragment cancels the running load and restores the saved
        // snapshot; any other revert only leaves map-selection mode.
        if (event is MapV2Event.RevertDataToStartState) {
            if (event.isFromMapFragment) {
                cancelJob()
                restoreState()
            } else isSelectedAdvertsOnMap = false

            // The subtitle switches to the map count only when a selection has reported a positive
            // total.
            if (totalMapAdvertsCountInRegion > 0) {
                setToolbarSubtitle(totalMapAdvertsCountInRegion, isFromMap = true)
            }
        } else if (event is MapV2Event.SelectedAdvertsOnMap) {
            totalMapAdvertsCountInRegion = event.totalMapAdvertsCountInRegion

            // actions to receive data from the map
            cancelJob()
            // The order matters: the job is cancelled so stale results do not land in the new
            // list, and state is saved before clearItems resets page, allCount and isLastPage.
            saveCurrentState()
            clearItems()
            setHeaderItem()
            isLoading = true // for always showing progressBar in pagination
            isSelectedAdvertsOnMap = true
            // The view model holds the picked ids; page is 1 here because clearItems just reset
            // it.
            viewModel.selectedAdvertsOnMap = event.advertIds

            // scroll to top
            searchResultAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    binding.recyclerView.scrollToPosition(0)
                    searchResultAdapter.unregisterAdapterDataObserver(this)
                }
            })
            binding.skeletonSearchResult.show()
            viewModel.loadSelectedAdvertsOnMap(page)
        }
    }

    private fun saveCurrentState() {
        // Captured before clearItems wipes the adapter, so the old scroll spot can be restored on
        // revert.
        adapterPositionBeforeDrawOnMap = recyclerViewLayoutManager.findLastVisibleItemPosition()
        isLoadingBeforeDrawOnMap = isLoading
        isLastPageBeforeDrawOnMap = isLastPage
        pageBeforeDrawOnMap = page
        positionOffsetBeforeDrawOnMap = positionOffset
        allCountBeforeDrawOnMap = allCount
        // Paired with searchResultAdapter.restoreState in restoreState.
        searchResultAdapter.saveCurrentState()
    }

    private fun restoreState() {
        // restore pagination params
        isLoading = isLoadingBeforeDrawOnMap
        isLastPage = isLastPageBeforeDrawOnMap
        page = pageBeforeDrawOnMap
        allCount = allCountBeforeDrawOnMap
        positionOffset = positionOffsetBeforeDrawOnMap
        isSelectedAdvertsOnMap = false

        // Registered before the adapter restore, so the first insertion after this point scrolls
        // back to the saved position and refreshes the subtitle and counter, then removes the
        // observer.
        searchResultAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.recyclerView.scrollToPosition(adapterPositionBeforeDrawOnMap)
                setToolbarSubtitle(allCount, isFromMap = false)
                activityFragmentMediator?.setBottomCounter(
                    recyclerViewLayoutManager.findLastVisibleItemPosition() - positionOffset,
                    allCount
                )
                searchResultAdapter.unregisterAdapterDataObserver(this)
            }
        })
        searchResultAdapter.restoreState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code -2 broadcasts ACTION_REFRESH and finishes the host activity; every other
        // result is ignored.
        if (resultCode == -2) {
            requireContext().sendBroadcast(Intent("com.renvotix.dom.ACTION_REFRESH"))
            requireActivity().finish()
        }
    }

    private fun setToolbarSubtitle(advertCount: Int, isFromMap: Boolean) {
        activityFragmentMediator?.updateSubtitleCount(advertCount, isFromMap)
    }

    override fun openMapsItem() {
        // The map opens and the analytics event fires only from NetworkMonitor's callback.
        NetworkMonitor.isOnline(requireContext()) {
            activityFragmentMediator?.openMapFragment()
            EventSender.sendAnalytic(event = "event_go_to_map_image_newbuild")
        }
    }

    override fun addRemoveNotepadNewbuild(model: NewbuildingSearchResultModel, callback: (Boolean) -> Unit) {
        // Toggles notepad membership: it asks whether the newbuild is already saved, then removes
        // it if so and adds it otherwise; analytics are sent as soon as the request is issued, not
        // after it succeeds.
        NotepadApiHelper.checkAdvertInNotepad(
            model.newbuildId,
            "newbuild",
            object : NotepadApiHelper.CheckAdvertInNotepadCallback {
                override fun existsInNotepad(exists: Boolean) {
                    // The check, success and failure callbacks can arrive after the fragment
                    // stops, so work is done and the caller's callback invoked only while it is at
                    // least STARTED.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // A missing developer is reported to analytics as 0.
                        val developerId = model.developerFinal?.developerId ?: 0
                        if (exists) {
                            NotepadApiHelper.removeFromNotepadNewbuilds(model.newbuildId, object : NotepadApiHelper.AddRemoveNotepadCallback {
                                override fun onSuccess() {
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        callback(false)
                                    }
                                }

                                override fun onFailure() {
                                    addRemoveNotepadFailure()
                                }
                            })
                            EventSender.sendAnalytic("event_del_favorite_newbuild_catalog")
                            EventSender.send(
                                Event937.Builder()
                                    .setNewbuildId(model.newbuildId)
                                    .setCityId(model.cityId)
                                    .setStateId(model.stateId)
                                    .setDeveloperId(developerId)
                                    .setRealtyTypeId(model.estateType)
                                    .setPrice(model.price)
                                    .setCommercial(model.commercial)
                                    .setBuildReady(if (isNewbuildingReleased(model)) 1 else 2)
                                    .setNotepadPosition(NotepadPosition.SEARCH_RESULT_NEW_BUILD)
                                    .build()
                            )
                        } else {
                            NotepadApiHelper.addToNotepadNewbuilds(model.newbuildId, object : NotepadApiHelper.AddRemoveNotepadCallback {
                                override fun onSuccess() {
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        callback(true)
                                    }
                                }

                                override fun onFailure() {
                                    addRemoveNotepadFailure()
                                }
                            })
                            EventSender.sendAnalytic("event_add_favorite_newbuild_catalog")
                            EventSender.send(
                                Event597.Builder()
                                    .setNewbuildId(model.newbuildId)
                                    .setNewbuildId(model.newbuildId)
                                    .setCityId(model.cityId)
                                    .setStateId(model.stateId)
                                    .setDeveloperId(developerId)
                                    .setRealtyTypeId(model.estateType)
                                    .setPrice(model.price)
                                    .setCommercial(model.commercial)
                                    .setBuildReady(if (isNewbuildingReleased(model)) 1 else 2)
                                    .setNotepadPosition(NotepadPosition.SEARCH_RESULT_NEW_BUILD)
                                    .build()
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * setupTargetParams runs last but still before onViewCreated attaches the observer that reads
     * informerTargetParamsModel.
     */
    private fun initComponentsAndListeners() {
        init()
        initAdapter()
        initSwipeRefresh()
        setupTargetParams()
    }

    private fun getBundleData() {
        arguments?.let {
            cityId = it.getInt("city_id", 10)
            regionId = it.getInt("state_id", 10)
            // Falls back to the default search title string when the arguments carry no name.
            toolbarTitle = it.getString("operation_type_name")
                ?: this.getString(R.string.title_search_result_action_search)
            sortType = getSortTypeFromBundle(it)
            try {
                // The JSON query from the arguments becomes a builder whose page, limit of 20 and
                // sort are then overridden; any exception here is logged and leaves queryVariables
                // null.
                val builder = SocketClient.gson.fromJson(
                    it.getString("query_variables", "") ?: "",
                    GetNewbuildsForSearchResultQuery.Builder::class.java
                )
                builder.page(page)
                builder.limit(20)
                builder.sortType(sortType)
                queryVariables = builder
            } catch (e: Exception) {
                logE("SearchResultNewbuildFra", e.toString())
            }
        }
    }

    private fun init() {
        // Until the first page arrives, the skeleton shows, the bottom counter is hidden and the
        // filter and sort buttons are inactive.
        binding.recyclerView.hide()
        binding.skeletonSearchResult.show()
        activityFragmentMediator?.let {
            it.hideBottomCounter()
            it.removeClickListenersForFilterAndSortBtn()
            it.setToolbarTitle(toolbarTitle, false)
            // Map data is requested only when a mediator exists, using its search string or an
            // empty one.
            viewModel.getMaps(it.searchStringForMap.orEmpty(), regionId, cityId, langId)
        }
        // Set before the request goes out so scrolling cannot start a second load.
        isLoading = true
        // The shared builder is changed in place to the current page and reused by getMoreItems
        // for later pages.
        queryVariables?.page(page)?.build()?.let {
            viewModel.getNewbuildData(it)
        }
    }

    private fun initSwipeRefresh() {
        binding.swipeToRefresh.apply {
            setColorSchemeResources(R.color.prussian_blue)

            // The spinner starts at the sizeX80 dimension in pixels and travels 150 pixels
            // further; it starts at 0 when there is no context.
            val progressViewStart =
                context?.resources?.getDimension(R.dimen.sizeX80)?.toInt() ?: 0
            val progressViewEnd = progressViewStart + 150
            setProgressViewOffset(true, progressViewStart, progressViewEnd)
            setOnRefreshListener {
                // When offline, the no-internet screen opens and the spinner stops without
                // reloading.
                if (!NetworkMonitor.isOnline) {
                    openNoInternetActivity()
                    this.isRefreshing = false
                    return@setOnRefreshListener
                }
                // Refresh rebuilds from scratch: cancel the load, clear the list, add the header
                // and the map row (offset 1), request page 1 again and tell the map to revert.
                cancelJob()
                clearItems()
                setHeaderItem()
                setMapItem()
                init()
                EventBus.getDefault().post(PublishEvent.builder().setMessageType("revert_map_to_start_state").build())
            }
        }
    }

    private fun initAdapter() {
        recyclerViewLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = recyclerViewLayoutManager
        searchResultAdapter = CommonRealtyAdapter(adapterHandler = this, viewedAdvertHandler = viewedAdvertHandler)
        binding.recyclerView.adapter = searchResultAdapter
        paginationScrollListener = object : PaginationScrollListener(recyclerViewLayoutManager) {
            // These overrides give the listener the fragment's current flags rather than a copy.
            override fun isLastPage(): Boolean = this@SearchResultNewbuildFragment.isLastPage

            override fun isLoading(): Boolean = this@SearchResultNewbuildFragment.isLoading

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

            // Example: a last visible position of 8 with offset 1 and allCount 40 shows 7 of 40.
            override fun setCounter(lastVisibleItemPosition: Int) {
                activityFragmentMediator?.setBottomCounter(
                    lastVisibleItemPosition - positionOffset,
                    allCount
                )
            }

            // page is raised before fetching, so getMoreItems asks for the next page.
            override fun loadMoreItems() {
                page++
                getMoreItems()
            }
        }

        binding.recyclerView.addOnScrollListener(paginationScrollListener)
        // The header goes in first, then setMapItem puts the map row at index 0 ahead of it.
        setHeaderItem()
        setMapItem()
    }

    private fun setHeaderItem() {
        searchResultAdapter.addItem(HeaderModel())
    }

    private fun setMapItem() {
        searchResultAdapter.addMapToPosition(0, MapsModel(null, null))
        // The map row now leads the list, so visible positions are shifted by one.
        positionOffset = 1
    }

    private fun getMoreItems() {
        isLoading = true
        activityFragmentMediator?.showLoading()

        // In map-selection mode more results come from the picked advert ids instead of the search
        // query.
        if (isSelectedAdvertsOnMap) {
            viewModel.loadSelectedAdvertsOnMap(page)
        } else {
            queryVariables?.let {
                val query = it.page(page).build()
                viewModel.getNewbuildData(query)
            }
        }
    }

    private fun clearItems() {
        // Resets pagination to page 1 but leaves isLoading alone; callers set it themselves.
        searchResultAdapter.removeAllItems()
        positionOffset = 0
        page = 1
        allCount = 0
        isLastPage = false
    }

    private fun cancelJob() = viewModel.cancelJob()

    private fun openNoInternetActivity() {
        val intent = Intent("SHOW_NO_INTERNET_ACTIVITY")
        // The implicit intent starts only when some activity resolves it, which avoids
        // ActivityNotFoundException.
        intent.resolveActivity(requireContext().packageManager)?.let {
            startActivity(intent)
        }
    }

    private fun addRemoveNotepadFailure() {
        // The error toast is shown for failed adds and removes alike, and only while the fragment
        // is started.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(
                requireContext(),
                R.string.advert_deletion_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getSortTypeFromBundle(bundle: Bundle): Sorting {
        // A missing or unknown "selected_sort" value maps to Sorting.DEFAULT.
        val sortBy = bundle.getString("selected_sort", "") ?: ""
        return when(sortBy) {
            "created_at" -> Sorting.NEWEST_FIRST
            "p_d" -> Sorting.MAX_PRICE_FIRST
            "p_a" -> Sorting.MIN_PRICE_FIRST
            else -> Sorting.DEFAULT
        }
    }

    private fun setupTargetParams() {
        // Built from regionId, so it reflects the arguments read by getBundleData.
        informerTargetParamsModel = InformerTargetParamsModel(
            regionId = regionId,
            categoryId = 1,
            advertTypeId = 1,
            isSecondaryRealty = false
        )
    }

    override fun sendRecommendationAnalytic(
        model: RealtyBaseModel,
        position: Int,
        recommendationEventType: Int
    ) {
    }
}
