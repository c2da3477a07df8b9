package com.renvotix.dom.main_page.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultCaller
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.CommonRealtyAdapter
import com.renvotix.common.adapters.v2.interfaces.CommonAdapterHandler
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.constants.NotepadPosition
import com.renvotix.common.dto.NewBuildPlanModel
import com.renvotix.common.dto.NewbuildingSearchResultModel
import com.renvotix.common.dto.RealtyBaseModel
import com.renvotix.common.dto.SecondaryRealtyModel
import com.renvotix.common.dto.ShimmerModel
import com.renvotix.common.dto.lastSearches.LastSearchBaseModel
import com.renvotix.common.dto.lastSearches.LastSearchModel
import com.renvotix.common.dto.lastSearches.PopularSearchModel
import com.renvotix.common.events.Event327
import com.renvotix.common.events.Event330
import com.renvotix.common.events.Event379
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.RegionInfoByLocationCallback
import com.renvotix.common.interfaces.main_page.MainPageActivityMediator
import com.renvotix.common.interfaces.main_page.MainPageFragmentMediator
import com.renvotix.common.location.GPSTrackerHelper
import com.renvotix.common.util.NotepadApiHelper
import com.renvotix.common.util.getCategoryNameByCategoryId
import com.renvotix.common.util.isNewbuildAsSecondaryRealty
import com.renvotix.common.util.show
import com.renvotix.common.util.showToast
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.dom.main_page.adapters.HeaderAdapter
import com.renvotix.dom.main_page.di.MainPageComponent
import com.renvotix.dom.main_page.interfaces.HeaderAdapterClickHandler
import com.renvotix.dom.main_page.util.MainPagePaginationScrollListener
import com.renvotix.dom.main_page.util.SearchStringBuilder
import com.renvotix.dom.main_page.viewmodel.MainPageViewModel
import com.renvotix.resources.R
import com.renvotix.resources.databinding.FragmentMainPageBinding

import java.util.TreeSet

import kotlinx.coroutines.launch

/**
 * The overridden members below come from these four interfaces; onCreate passes this fragment to
 * both adapters as their handler, so adapter callbacks land directly in the methods of this class.
 */
class MainPageFragment : Fragment(),
    CommonAdapterHandler,
    ViewedAdvertHandler,
    HeaderAdapterClickHandler,
    MainPageFragmentMediator {

    /**
     * Stays null when the host activity does not implement MainPageActivityMediator; then
     * getNewData requests no recommendations or maps, last searches are not shown, and
     * checkViewedExist answers false.
     */
    var activityMediator: MainPageActivityMediator? = null

    /**
     * Assigned in onCreateView, so any method that touches views must run after that point.
     */
    lateinit var binding: FragmentMainPageBinding

    lateinit var headerAdapter: HeaderAdapter
    lateinit var commonRealtyAdapter: CommonRealtyAdapter

    /**
     * Never assigned in this class, so it has to be filled by the injection in onCreate before
     * onViewCreated reads it.
     */
    lateinit var viewModel: MainPageViewModel

    /**
     * Built once in onCreate by setupPaginationScrollListener, then attached, detached and
     * re-attached to the RecyclerView as loads start and the first item arrives.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var defaultPreferences: SharedPreferences
    lateinit var searchPreferences: SharedPreferences

    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Set to true by loadMoreItems right away and then mirrored from viewModel.loadingStatus, so
     * the scroll listener sees a load in progress and does not request the same page twice.
     */
    private var isLoading = false
    /**
     * True from the start of each getNewData until the first recommendation arrives; while true,
     * the progress bar is left alone because the shimmer row stands in for it.
     */
    private var isInitialData = true

    /**
     * Built by getNewData and read by openMapsItem; stays empty until a getNewData body has run.
     */
    private var mapSearchString: String = ""

    /**
     * Highest list position already reported as scrolled into view; reset to 0 by getNewData.
     */
    var prevLastVisibleItemPosition = 0
    /**
     * Positions already reported, so each position sends at most one scrolled-into-view event per
     * load; cleared by getNewData.
     */
    val viewedRecommendationPositions = TreeSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val facade = (requireActivity().application as AppWithFacade).getFacade()
        // Injection comes first because every later step, and the observers set up in
        // onViewCreated, depend on the injected view model.
        MainPageComponent.create(facade).inject(this)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        activityMediator = requireActivity() as? MainPageActivityMediator
        defaultPreferences = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        searchPreferences = requireContext().getSharedPreferences("dom_search", Context.MODE_PRIVATE)
        // The fragment is passed twice because it implements both handler interfaces the adapter
        // takes.
        commonRealtyAdapter = CommonRealtyAdapter(this, this)
        headerAdapter = HeaderAdapter(this)
        // Must exist before setupPaginationScrollListener, because the listener is built around
        // this layout manager.
        linearLayoutManager = LinearLayoutManager(requireContext())
        setupPaginationScrollListener()

        // From API 33 an app-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(refreshReceiver, IntentFilter("com.renvotix.dom.ACTION_REFRESH_MAIN_PAGE"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(refreshReceiver, IntentFilter("com.renvotix.dom.ACTION_REFRESH_MAIN_PAGE"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainPageBinding.inflate(inflater, container, false)
        setupStatusBar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
        getLocationIfFirstStart()
        setupObservables()
        getNewData()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // fragment and call getNewData on a destroyed view.
        requireContext().unregisterReceiver(refreshReceiver)
        commonRealtyAdapter.clearAdView()
        super.onDestroy()
    }

    private fun setupUi() {
        // The up button jumps to the first row rather than smooth-scrolling, and hides itself on a
        // posted call so the hide runs after the current click handling finishes.
        binding.upBtn.setOnClickListener {
            linearLayoutManager.scrollToPosition(0)
            binding.upBtn.post { binding.upBtn.hide() }
        }

        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            // Header rows come first in the concatenated list, so recommendation positions
            // reported by the layout manager are shifted by the header rows;
            // onNewLastVisibleItemAfterScroll relies on this.
            adapter = ConcatAdapter(headerAdapter, commonRealtyAdapter)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addOnScrollListener(scrollListener)
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared after a fixed 2000 ms delay, whether or not the new data has
            // arrived by then.
            getNewData()
            binding.swipeRefresh.postDelayed({ binding.swipeRefresh.isRefreshing = false }, 2000)
        }
    }

    private fun setupObservables() {
        // Each emission is a single model that gets appended; the first one after a reset also
        // removes the shimmer row and puts back the pagination listener that getNewData detached.
        viewModel.recommendationModel.observe(viewLifecycleOwner) { recommendationModel ->
            with(binding.recyclerView) {
                if (isInitialData) {
                    isInitialData = false
                    commonRealtyAdapter.removeAllItems()
                    addOnScrollListener(scrollListener)
                }

                commonRealtyAdapter.addItem(recommendationModel)
            }
        }

        viewModel.itemsInNotepad.observe(viewLifecycleOwner) {
            // Pushes notepad membership into the adapter so the notepad markers on recommendation
            // cards match.
            commonRealtyAdapter.updateInNotepadData(it)
        }

        viewModel.loadingStatus.observe(viewLifecycleOwner) {
            isLoading = it
            // The progress bar is only shown for later pages; during the first load the shimmer
            // row is what shows loading.
            if (!isInitialData) binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.maps.observe(viewLifecycleOwner) {
            headerAdapter.updateMapItem(it, 0)
        }

        // Carries the result of getLastSearchAdvertsCount, which setupLast3Searches starts, back
        // into the header's last-search rows.
        viewModel.lastSearchCountResponse.observe(viewLifecycleOwner) { lastSearchesWithCount ->
            headerAdapter.updateSearchHistoryCount(lastSearchesWithCount)
        }
    }

    /**
     * Everything below is passed to NetworkMonitor.isOnline as a block, so the reset and reload
     * happen inside that callback.
     */
    fun getNewData() {
        NetworkMonitor.isOnline(requireContext()) {
            // Resets pagination and viewed-item tracking so analytics positions start over for the
            // fresh list.
            isInitialData = true
            prevLastVisibleItemPosition = 0
            viewedRecommendationPositions.clear()

            setupLast3Searches()

            // The listener stays detached while the list holds only the shimmer, so neither paging
            // nor viewed analytics fire for the placeholder; the recommendationModel observer
            // re-attaches it.
            binding.recyclerView.removeOnScrollListener(scrollListener)
            commonRealtyAdapter.removeAllItems()
            // A one-element list with a ShimmerModel acts as the loading placeholder until real
            // items replace it.
            commonRealtyAdapter.submitList(arrayListOf<RealtyBaseModel>(ShimmerModel()))

            viewModel.cancelJob()

            val regionId = getRegionId()
            val cityId = getCityId()
            // Defaults of 1, 1 and 2 apply when no search has ever been saved; the same keys are
            // written by savePopularDataToSearchPreferences.
            val operationTypeId = searchPreferences.getInt("operation_type_id", 1)
            val categoryId = searchPreferences.getInt("category_id", 1)
            val realtyTypeId = searchPreferences.getInt("realty_type_id", 2)

            // With nothing saved (region 10, city 0, types 1, 1, 2) this gives
            // with_price=1&category=1&operation_type=1&realty_type=2&state_id=10&city_id=10
            // followed by the fixed sort and ch parts.
            mapSearchString = getMapSearchString(regionId, cityId, operationTypeId,
                categoryId, realtyTypeId)

            // Both requests need the mediator; the recommendation request also takes the ids of
            // recently viewed adverts from it.
            activityMediator?.let {
                viewModel.getRecommendation(it.getLastViewedAdvertIds(), regionId)
                viewModel.getMaps(mapSearchString, regionId, cityId, operationTypeId)
            }

            // Re-reads the remote flag on every reload, so a flag change shows up on the next
            // refresh.
            checkTechTroubles()
        }
    }

    /**
     * A null history leaves the header unchanged, an empty one shows the popular presets instead,
     * and a non-empty one is shown under the last-search label and triggers a count request whose
     * answer comes back through lastSearchCountResponse.
     */
    override fun setupLast3Searches() {
        activityMediator?.let {
            val last3Searches = it.getLast3SearchHistory()
            if (last3Searches != null) {
                if (last3Searches.isEmpty()) showPopularSearches()
                else {
                    headerAdapter.setLastSearchData(last3Searches.toMutableList())
                    headerAdapter.binding.lastSearchesLabel.text = getString(R.string.main_screen_last_search_label)
                    viewModel.getLastSearchAdvertsCount(last3Searches)
                }
            }
        }
    }

    /**
     * Reuses the up button's click handler so the jump and the button hiding behave the same as a
     * tap.
     */
    override fun scrollToTop() {
        binding.upBtn.performClick()
    }

    /**
     * Builds seven fixed presets (1, 2 and 3 rooms, houses, country houses, plots, commercial) for
     * the saved region, all sharing the same city, state and names.
     */
    private fun showPopularSearches() {
        val regionId = getRegionId()
        val cityId = getCityId()
        // City 0 means no city was chosen, so the region id is used in its place; for example
        // region 10 and city 0 give cityId 10 and stateId 10.
        val cityOrRegionId = if (cityId == 0) regionId else cityId
        val regionName = getRegionName()
        val regionCenterName = getRegionCenterName()

        val popularSearches = ArrayList<LastSearchBaseModel>()
        // The three apartment presets differ only in roomCount, the plural text and the preset
        // type; mainParamsText becomes "<city>, <n rooms>" from the plural resource.
        val popularSearchOneRoom = PopularSearchModel(
            cityId = cityOrRegionId,
            cityName = regionCenterName,
            stateId = regionId,
            stateName = regionName,
            roomCount = 1,
            realtyTypeId = 2,
            operationTypeId = 1,
            categoryId = 1,
            categoryName = getCategoryNameByCategoryId(requireContext(), 1),
            searchString = makeSearchString(cityId = cityOrRegionId, stateId = regionId,
                categoryId = 1, realtyTypeId = 2, roomCount = 1),
            operationRealtyType = getString(R.string.buy_apartment),
            mainParamsText = regionCenterName + ", " + resources.getQuantityString(R.plurals.rooms_plurals_with_value, 1, 1),
            popularSearchType = PopularSearchModel.PopularSearchType.ONE_ROOM)
        popularSearches.add(popularSearchOneRoom)

        val popularSearchTwoRooms = PopularSearchModel(
            cityId = cityOrRegionId,
            cityName = regionCenterName,
            stateId = regionId,
            stateName = regionName,
            roomCount = 2,
            realtyTypeId = 2,
            operationTypeId = 1,
            categoryId = 1,
            categoryName = getCategoryNameByCategoryId(requireContext(), 1),
            searchString = makeSearchString(cityId = cityOrRegionId, stateId = regionId,
                categoryId = 1, realtyTypeId = 2, roomCount = 2),
            operationRealtyType = getString(R.string.buy_apartment),
            mainParamsText = regionCenterName + ", " + resources.getQuantityString(R.plurals.rooms_plurals_with_value, 2, 2),
            popularSearchType = PopularSearchModel.PopularSearchType.TWO_ROOMS)
        popularSearches.add(popularSearchTwoRooms)

        val popularSearchThreeRooms = PopularSearchModel(
            cityId = cityOrRegionId,
            cityName = regionCenterName,
            stateId = regionId,
            stateName = regionName,
            roomCount = 3,
            realtyTypeId = 2,
            operationTypeId = 1,
            categoryId = 1,
            categoryName = getCategoryNameByCategoryId(requireContext(), 1),
            searchString = makeSearchString(cityId = cityOrRegionId, stateId = regionId,
                categoryId = 1, realtyTypeId = 2, roomCount = 3),
            operationRealtyType = getString(R.string.buy_apartment),
            mainParamsText = regionCenterName + ", " + resources.getQuantityString(R.plurals.rooms_plurals_with_value, 3, 3),
            popularSearchType = PopularSearchModel.PopularSearchType.THREE_ROOMS)
        popularSearches.add(popularSearchThreeRooms)

        // operationTypeId and roomCount are not passed here, so this preset takes whatever
        // defaults PopularSearchModel declares, while its search string uses makeSearchString's
        // operation type 1 and room count 0.
        val popularSearchHouses = PopularSearchModel(
            cityId = cityOrRegionId,
            cityName = regionCenterName,
            stateId = regionId,
            stateName = regionName,
            realtyTypeId = 5,
            categoryId = 4,
            categoryName = getCategoryNameByCategoryId(requireContext(), 4),
            searchString = makeSearchString(cityId = cityOrRegionId, stateId = regionId,
                categoryId = 4, realtyTypeId = 5),
            operationRealtyType = getString(R.string.buy_house),
            mainParamsText = regionCenterName,
            popularSearchType = PopularSearchModel.PopularSearchType.HOUSE)
        popularSearches.add(popularSearchHouses)

        val popularSearchCountryHouses = PopularSearchModel(
            cityId = cityOrRegionId,
            cityName = regionCenterName,
            stateId = regionId,
            stateName = regionName,
            realtyTypeId = 7,
            operationTypeId = 1,
            categoryId = 4,
            categoryName = getCategoryNameByCategoryId(requireContext(), 4),
            searchString = makeSearchString(cityId = cityOrRegionId, stateId = regionId,
                categoryId = 4, realtyTypeId = 7),
            operationRealtyType = getString(R.string.buy_country_house),
            mainParamsText = regionCenterName,
            popularSearchType = PopularSearchModel.PopularSearchType.COUNTRY_HOUSE)
        popularSearches.add(popularSearchCountryHouses)

        // Plots and commercial use realty type 0 in both the model and the search string, and no
        // room count.
        val popularSearchPlots = PopularSearchModel(
            cityId = cityOrRegionId,
            cityName = regionCenterName,
            stateId = regionId,
            stateName = regionName,
            realtyTypeId = 0,
            operationTypeId = 1,
            categoryId = 24,
            categoryName = getCategoryNameByCategoryId(requireContext(), 24),
            searchString = makeSearchString(cityId = cityOrRegionId, stateId = regionId,
                categoryId = 24, realtyTypeId = 0),
            operationRealtyType = getString(R.string.buy_plots),
            mainParamsText = regionCenterName,
            popularSearchType = PopularSearchModel.PopularSearchType.PLOTS)
        popularSearches.add(popularSearchPlots)

        val popularSearchCommercial = PopularSearchModel(
            cityId = cityOrRegionId,
            cityName = regionCenterName,
            stateId = regionId,
            stateName = regionName,
            realtyTypeId = 0,
            operationTypeId = 1,
            categoryId = 13,
            categoryName = getCategoryNameByCategoryId(requireContext(), 13),
            searchString = makeSearchString(cityId = cityOrRegionId, stateId = regionId,
                categoryId = 13, realtyTypeId = 0),
            operationRealtyType = getString(R.string.buy_commercial),
            mainParamsText = regionCenterName,
            popularSearchType = PopularSearchModel.PopularSearchType.COMMERCIAL)
        popularSearches.add(popularSearchCommercial)

        // The header label is switched to the popular-search text together with the data, since
        // the same header area also holds last searches.
        headerAdapter.setLastSearchData(popularSearches)
        headerAdapter.binding.lastSearchesLabel.text = getString(R.string.main_screen_popular_search)
    }

    private fun getRegionId(): Int {
        // 10 is the fallback region whenever no region has been saved; getLocationIfFirstStart
        // checks the same key with a fallback of 0 to find out whether anything is stored.
        return searchPreferences.getInt("region_id", 10)
    }

    private fun getCityId(): Int {
        return searchPreferences.getInt("city_id", 0)
    }

    private fun getRegionCenterName(): String {
        // The elvis covers the nullable return type of getString, so callers always get a non-null
        // name.
        return searchPreferences.getString("city_name",
            getString(R.string.default_city_name)) ?: getString(R.string.default_city_name)
    }

    private fun getRegionName(): String {
        return searchPreferences.getString("region_name",
            getString(R.string.default_region_name)) ?: getString(R.string.default_region_name)
    }

    /**
     * isInspected defaults to false, operationType to 1 and roomCount to 0; every popular preset
     * relies on the defaults for the first two.
     */
    private fun makeSearchString(isInspected: Boolean = false, cityId: Int, stateId: Int, categoryId: Int, realtyTypeId: Int,
                                 operationType: Int = 1, roomCount: Int = 0): String {
        return SearchStringBuilder()
            .setCityId(cityId)
            .setStateId(stateId)
            .setInspected(isInspected)
            .setCategory(categoryId)
            .setRealtyType(realtyTypeId)
            .setOperationType(operationType)
            .setRoomCount(roomCount)
            .build()
    }

    private fun checkTechTroubles() {
        // A missing or zero remote value turns the header's tech-troubles state off; any positive
        // value turns it on and sends both analytics keys on each reload.
        if (remoteConfig.getLong("tech_troubles_main_page_alert") > 0) {
            sendAnalytic("troubles_main_page")
            sendAnalytic("troubles_in_app")
            headerAdapter.setTechTroubles(true)
        } else {
            headerAdapter.setTechTroubles(false)
        }
    }

    private fun setupStatusBar() {
        val window = requireActivity().window

        // SET STATUS BAR COLOR AND FONT COLOR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Drawing behind the system bars is what makes the transparent status bar visible,
            // which is why the top padding below has to make up for it.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            window.statusBarColor = Color.TRANSPARENT
            // A light status bar appearance gives dark icons, matching content shown under a
            // transparent bar.
            windowInsetsController.isAppearanceLightStatusBars = true

            // SET APP CONTENT PADDING TOP (imitate status bar)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // Only the top padding is replaced with the status-bar inset; the other sides keep
                // their current padding, and the insets are returned unconsumed so child views
                // still receive them.
                binding.root.setPadding(v.paddingLeft, statusInsets.top, v.paddingRight, v.paddingBottom)
                insets
            }
        }
    }

    override fun checkViewedExist(advertId: Int, itemType: Int): Boolean {
        // Without a mediator every advert counts as not viewed.
        return activityMediator?.checkViewedExist(advertId, itemType) ?: false
    }

    override val ownerLifecycle: Lifecycle get() = lifecycle

    override val notepadPosition: NotepadPosition get() = NotepadPosition.RECOMMENDATION_ON_MAIN_SCREEN

    override fun hideAdvert(advertId: Int, type: Int) {
        viewModel.setAdvertHidden(advertId, type)
    }

    /**
     * The callback is never called, so a caller waiting on it gets no answer for newbuilding cards
     * on this screen.
     */
    override fun addRemoveNotepadNewbuild(model: NewbuildingSearchResultModel, callback: (Boolean) -> Unit) {
        //not implemented in main page but required in interface
    }

    /**
     * First asks whether the realty is already in the notepad, then removes it if so or adds it if
     * not; the callback gets the new state (false after removal, true after adding), and each step
     * is skipped unless the fragment is at least STARTED, so no UI is touched after it stops.
     */
    override fun addRemoveNotepadSecondaryRealty(realtyId: Int, callback: (Boolean) -> Unit) {
        NotepadApiHelper.checkAdvertInNotepad(realtyId, "realty", object: NotepadApiHelper.CheckAdvertInNotepadCallback {
            override fun existsInNotepad(isExists: Boolean) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    if (isExists) {
                        NotepadApiHelper.removeFromNotepadSecondaryRealty(
                            realtyId,
                            object : NotepadApiHelper.AddRemoveNotepadCallback {
                                override fun onSuccess() {
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        callback(false)
                                        sendAnalytic("remove_notepad_leleka")
                                    }
                                }

                                override fun onFailure() {
                                    // Failures of either direction go to the same toast helper,
                                    // which also checks the lifecycle.
                                    addRemoveNotepadFailure()
                                }
                            }
                        )
                    } else {
                        NotepadApiHelper.addToNotepadSecondaryRealty(
                            realtyId,
                            object : NotepadApiHelper.AddRemoveNotepadCallback {
                                override fun onSuccess() {
                                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                        callback(true)
                                        sendAnalytic("add_notepad_leleka")
                                    }
                                }

                                override fun onFailure() {
                                    addRemoveNotepadFailure()
                                }
                            }
                        )
                    }
                }
            }
        })
    }

    /**
     * Same check-then-toggle as the realty variant, with the plan id and section id passed
     * through; unlike that variant, the first lifecycle check is only done when the result
     * arrives, and no analytics are sent.
     */
    override fun addRemoveNotepadNewbuildPlan(planId: Int, sectionId: Int, callback: (Boolean) -> Unit) {
        NotepadApiHelper.checkAdvertInNotepad(planId, "newbuildPlan", object: NotepadApiHelper.CheckAdvertInNotepadCallback {
            override fun existsInNotepad(isExists: Boolean) {
                if (isExists) {
                    NotepadApiHelper.removeFromNotepadNewbuildPlan(
                        planId,
                        sectionId,
                        object : NotepadApiHelper.AddRemoveNotepadCallback {
                            override fun onSuccess() {
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    callback(false)
                                }
                            }

                            override fun onFailure() {
                                addRemoveNotepadFailure()
                            }
                        }
                    )
                } else {
                    NotepadApiHelper.addToNotepadNewbuildPlan(
                        planId,
                        sectionId,
                        object : NotepadApiHelper.AddRemoveNotepadCallback {
                            override fun onSuccess() {
                                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                    callback(true)
                                }
                            }

                            override fun onFailure() {
                                addRemoveNotepadFailure()
                            }
                        }
                    )
                }
            }
        })
    }

    override fun isAdvertHideLogicAvailable(): Boolean {
        // Lets the adapter offer hiding on this screen; hideAdvert forwards the choice to the view
        // model.
        return true
    }

    /**
     * Logs the open event first, then launches the advert screen by intent action, then sends view
     * analytics; the analytics are sent even when no activity resolves and nothing opens.
     */
    override fun openSecondaryRealtyItem(model: SecondaryRealtyModel, modelPosition: Int) {
        NetworkMonitor.isOnline(requireContext()) {
            EventSender.send(
                Event379.Builder()
                    .setFormType(0)
                    .setRealtyCheck(model.inspected)
                    .setItemType(if (model.isNewbuildAsSecondaryRealty()) 6 else 5)
                    .setProposalId(model.realtyId)
                    .setNewbuildId(model.userNewbuildId)
                    .setPosition(modelPosition)
                    .setAgencyId(model.agencyId)
                    .setIsCalls(model.isCalltracking)
                    .build()
            )

            val viewAdvertIntent = Intent("VIEW_ADVERT_SECONDARY_REALTY")
            val componentName = viewAdvertIntent.resolveActivity(requireContext().packageManager)
            // resolveActivity returns null when no installed activity handles the action, in which
            // case the intent is dropped instead of throwing.
            if (componentName != null) {
                viewAdvertIntent.putExtra("advert_id", model.realtyId)
                viewAdvertIntent.putExtra("user_id_advert", model.userId)
                viewAdvertIntent.putExtra("agency_id", model.agencyId)
                // districtId is a string; a value that does not parse as an integer is left out of
                // the extras.
                model.districtId?.let { districtId ->
                    districtId.toIntOrNull()?.let { viewAdvertIntent.putExtra("district_id", it) }
                }
                viewAdvertIntent.putExtra("referal_id", 32)
                viewAdvertIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(viewAdvertIntent)
            }

            sendAnalytic("view_advert")
            sendAnalytic("view_advert_leleka")
            // Event type 1 makes sendRecommendationAnalytic send the opened-item event with the
            // position plus one.
            sendRecommendationAnalytic(model, modelPosition, 1)
        }
    }

    override fun openMapsItem() {
        NetworkMonitor.isOnline(requireContext()) {
            // The intent comes from a shared helper, and the map target and current search string
            // are added here.
            val mapIntent = getSearchResultSecondaryRealtyIntent(requireContext().packageManager)
            val componentName = mapIntent.resolveActivity(requireContext().packageManager)
            if (componentName != null) {
                mapIntent.putExtra("search_str", mapSearchString)
                mapIntent.putExtra("target", "map")

                // When the saved search id is newhomes_1 the buy-apartment label is forced;
                // otherwise the saved operation name is used, with the buy-apartment label when
                // none is stored.
                val operationName = if (searchPreferences.getString("id", "") == "newhomes_1")
                    getString(R.string.buy_apartment)
                else
                    searchPreferences.getString("operation_type_name", getString(R.string.buy_apartment))

                mapIntent.putExtra("operation_type_name", operationName)
                // Assigning flags replaces any flags the helper set, leaving only CLEAR_TOP.
                mapIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(mapIntent)
            }

            sendAnalytic("open_map_main_page")
            EventSender.send(
                Event527.Builder()
                    .setActionBlock(Event527.ActionBlock.VIEW_ON_MAP.event)
                    .setFormType(211)
                    .build()
            )
        }
    }

    /**
     * Popular presets open results at once and become the saved search; last searches first ask
     * how many adverts match and open results only when the count is positive, otherwise showing a
     * no-adverts toast.
     */
    override fun onLastSearchItemClicked(model: LastSearchBaseModel) {
        NetworkMonitor.isOnline(requireContext()) {
            if (model is PopularSearchModel) {
                activityMediator?.let {
                    val intent = it.getSearchResultIntent()
                    // Both flags go to the results screen, which is given the preset's search
                    // string and label.
                    intent.putExtra("from_popular_search", true)
                    intent.putExtra("refresh_main_page", true)
                    intent.putExtra("search_str", model.searchString)
                    intent.putExtra("operation_type_name", model.operationRealtyType)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    // Runs after startActivity, so the preset becomes the saved search that
                    // getNewData reads next time and is also written into the last-search history.
                    savePopularDataToSearchPreferences(model)

                    it.saveLast3SearchHistory(
                        model.generateLastSearchParams(),
                        model.mainParamsText,
                        model.searchString
                    )

                    sendPopularSearchClickStatistics(model)
                }

                // Sent even when there is no mediator and nothing was opened.
                EventSender.send(
                    Event527.Builder()
                        .setActionBlock(Event527.ActionBlock.POPULAR_SEARCHES_ITEM_MAIN_PAGE.event)
                        .setFormType(211)
                        .build()
                )
            }
            else if (model is LastSearchModel) {
                viewModel.getAdvertsBySearchParams(model.searchString) {
                    // The count arrives later, so the lifecycle is checked again before any
                    // navigation or toast.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        if (it > 0) {
                            activityMediator?.let {
                                // For a stored string s this becomes
                                // s&with_last_id=1&with_max_realty_id=1.
                                val searchStrUrl = "${model.searchString}&with_last_id=1&with_max_realty_id=1"
                                // The stored last id for this search's history hash is passed as
                                // from_realty_id together with the count of new adverts.
                                val fromRealtyId = it.getLastSearchId(model.historyHash)

                                val intent = it.getSearchResultIntent()
                                intent.putExtra("from_last_search", true)
                                intent.putExtra("from_realty_id", fromRealtyId.toInt())
                                intent.putExtra("new_realty_count", model.searchCount)
                                intent.putExtra("refresh_main_page", true)
                                intent.putExtra("search_str", searchStrUrl)
                                intent.putExtra("operation_type_name", model.operationRealtyTypeText)
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                startActivity(intent)

                                // After opening, the new-advert count for this entry is zeroed and
                                // only this one header row is refreshed.
                                model.searchCount = 0
                                headerAdapter.updateSearchHistoryCount(listOf(model))

                                // The stored last id is only overwritten when the model has a
                                // non-empty one.
                                if (model.lastSearchId.isNotEmpty())
                                    it.updateLastSearchId(model.historyHash, model.lastSearchId)
                            }
                        } else requireContext().showToast(getString(R.string.no_adverts))

                        // Sent on every answer while STARTED, whether results opened or the toast
                        // was shown.
                        EventSender.send(
                            Event527.Builder()
                                .setActionBlock(Event527.ActionBlock.LAST_SEARCHES_ITEM_MAIN_PAGE.event)
                                .setFormType(211)
                                .build()
                        )
                    }
                }
            }
        }
    }

    /**
     * Clearing first drops every key of the previous search, including room bounds, so they cannot
     * leak into the preset; room keys are only written when roomCount is above 0, so house, plot
     * and commercial presets leave them unset.
     */
    fun savePopularDataToSearchPreferences(model: PopularSearchModel) {
        searchPreferences.edit().apply {
            clear()
            putInt("region_id", model.stateId)
            putString("region_name", model.stateName)
            putInt("city_id", model.cityId)
            putString("city_name", model.cityName)
            putInt("category_id", model.categoryId)
            putString("category_name", model.categoryName)
            putInt("operation_type_id", model.operationTypeId)
            putString("operation_type_name", model.operationRealtyType)
            putInt("realty_type_id", model.realtyTypeId)

            if (model.roomCount > 0) {
                putString("209_f_", model.roomCount.toString())
                putString("209_t_", model.roomCount.toString())
            }
            apply()
        }
    }

    /**
     * Builds the parameter map stored with the search history; roomCount is written even when 0,
     * so non-room presets store "0" for both characteristic bounds.
     */
    fun PopularSearchModel.generateLastSearchParams(): MutableMap<String, String> {
        val lastSearchParams = mutableMapOf<String, String>()

        lastSearchParams["operation_type_name"] = operationRealtyType
        lastSearchParams["operation_type_id"] = operationTypeId.toString()
        lastSearchParams["category_id"] = categoryId.toString()
        lastSearchParams["category_name"] = categoryName
        lastSearchParams["realty_type_id"] = realtyTypeId.toString()
        lastSearchParams["characteristic_209_from"] = roomCount.toString()
        lastSearchParams["characteristic_209_to"] = roomCount.toString()
        lastSearchParams["project_id"] = "2"
        lastSearchParams["operation_realty_type"] = operationRealtyType
        lastSearchParams["last_search_id"] = "1"

        return lastSearchParams
    }

    fun sendPopularSearchClickStatistics(model: PopularSearchModel) {
        // Types not listed send nothing.
        when (model.popularSearchType) {
            PopularSearchModel.PopularSearchType.ONE_ROOM -> sendAnalytic("open_one_room_search")
            PopularSearchModel.PopularSearchType.TWO_ROOMS -> sendAnalytic("open_two_rooms_search")
            PopularSearchModel.PopularSearchType.THREE_ROOMS -> sendAnalytic("open_three_rooms_search")
            PopularSearchModel.PopularSearchType.HOUSE -> sendAnalytic("open_houses_search")
            PopularSearchModel.PopularSearchType.COUNTRY_HOUSE -> sendAnalytic("open_dachi_search")
            PopularSearchModel.PopularSearchType.PLOTS -> sendAnalytic("open_uchastki_search")
            PopularSearchModel.PopularSearchType.COMMERCIAL -> sendAnalytic("open_commercial_search")
            else -> {}
        }
    }

    /**
     * Derives item type and ids from the model type, then sends one of two events depending on
     * recommendationEventType; any value other than 1 or 2 sends nothing.
     */
    override fun sendRecommendationAnalytic(model: RealtyBaseModel, position: Int, recommendationEventType: Int) {
        var recommendationPosition = position
        var itemType = 5
        var proposalId = 0
        var ownerId = 0
        var photoId = 0
        var photoSuffix = ""

        // Any other model is reported as item type 5 with zero ids and an empty
        // photo suffix.
        when (model) {
            is SecondaryRealtyModel -> with(model) {
                proposalId = realtyId
                ownerId = userId
                photoId = aiPhotoId
                photoSuffix = aiPhotoSuffix ?: ""
            }
            is NewBuildPlanModel -> {
                itemType = 6
                proposalId = model.planId
            }
            else -> {}
        }

        // 1 - item opened, 2 - item scrolled into view
        when(recommendationEventType) {
            // Position is incremented before sending, so position 0 is reported as 1.
            1 -> {
                EventSender.send(
                    Event327.Builder()
                        .setPosition(++recommendationPosition)
                        .setItemType(itemType)
                        .setFormType(211)
                        .setRecommendationVersion(viewModel.recommendationVersion)
                        .setProposalId(proposalId)
                        .setOwnerId(ownerId)
                        .setPhotoId(photoId)
                        .setPhotoSuffix(photoSuffix)
                        .build()
                )
            }

            // Position is sent as passed; the scroll listener passes the concatenated-list
            // position, which already counts the header rows.
            2 -> {
                EventSender.send(
                    Event330.Builder()
                        .setPosition(recommendationPosition)
                        .setItemType(itemType)
                        .setFormType(211)
                        .setRecommendationVersion(viewModel.recommendationVersion)
                        .setProposalId(proposalId)
                        .setOwnerId(ownerId)
                        .setPhotoId(photoId)
                        .setPhotoSuffix(photoSuffix)
                        .build()
                )
            }
        }
    }

    /**
     * Showing the toast only while STARTED keeps requireContext from being called on a detached
     * fragment when a late failure arrives.
     */
    private fun addRemoveNotepadFailure() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Toast.makeText(requireContext(), R.string.advert_deletion_error, Toast.LENGTH_SHORT).show()
        }
    }

    fun sendAnalytic(analyticKey: String) {
        EventSender.sendAnalytic(analyticKey)
    }

    private fun setupPaginationScrollListener() {
        // The base class gets the layout manager to read visible positions; the overrides below
        // tie it to this fragment's state and views.
        scrollListener = object : MainPagePaginationScrollListener(linearLayoutManager) {
            override fun isLastPage(): Boolean = viewModel.isLastPage()

            override fun isLoading(): Boolean = isLoading

            override fun showView() = binding.upBtn.show()

            override fun hideView() = binding.upBtn.hide()

            // isLoading is set before the request so another scroll event cannot start a second
            // page load before loadingStatus reports.
            override fun loadMoreItems() {
                isLoading = true
                viewModel.getMoreRecommendation()
            }

            override fun onNewLastVisibleItemAfterScroll(lastVisibleItemPosition: Int) {
                // Runs on the fragment's lifecycle scope, so the work is dropped once the fragment
                // is destroyed.
                lifecycleScope.launch {
                    // Only a position further down than any earlier one is reported; scrolling
                    // from 5 back up to 4 sends nothing, and jumping from 3 to 5 never reports 4.
                    if (lastVisibleItemPosition > prevLastVisibleItemPosition) {
                        prevLastVisibleItemPosition = lastVisibleItemPosition
                        if (!viewedRecommendationPositions.contains(lastVisibleItemPosition)) {
                            // The list is read one index below the reported position to account
                            // for the header row in front of the recommendations; position 3 reads
                            // currentList[2].
                            sendRecommendationAnalytic(
                                model = commonRealtyAdapter.currentList[lastVisibleItemPosition-1] as RealtyBaseModel,
                                position = lastVisibleItemPosition,
                                recommendationEventType = 2
                            )
                        }
                        viewedRecommendationPositions.add(lastVisibleItemPosition)
                    }
                }
            }
        }
    }

    /**
     * Asks for location only when the user has not closed the prompt for good and no region is
     * stored, for example on a first start where region_name is empty and region_id reads 0.
     */
    private fun getLocationIfFirstStart() {
        val regionName = searchPreferences.getString("region_name", "") ?: ""
        val regionId = searchPreferences.getInt("region_id", 0)

        if (!defaultPreferences.getBoolean("never_ask_again_request_location", false) && (regionName.isEmpty() || regionId == 0)) {
            // The helper is subclassed here so it can use this fragment's snackbar container,
            // result caller, preferences and analytics keys; getMyLocation starts the flow.
            object : GPSTrackerHelper(requireContext()) {
                override fun getSnackBarContainer(): ViewGroup = binding.snackBarContainer

                override fun getActivityResultCaller(): ActivityResultCaller = this@MainPageFragment

                override fun locationReceived(currentPosition: LatLng) {
                    activityMediator?.getRegionIdByLocation(
                        currentPosition,
                        object : RegionInfoByLocationCallback {
                            // The region id is stored as city_id too, and the region centre name
                            // is used as the city and autocomplete text, falling back to the
                            // region name when the centre name is empty.
                            override fun onReceiveRegionInfoByLocation(regionId: Int, regionName: String, regionCenterName: String, genitiveCityName: String) {
                                searchPreferences.edit().apply {
                                    putInt("region_id", regionId)
                                    putInt("city_id", regionId)
                                    putString("region_name", regionName)
                                    if (regionCenterName.isEmpty()) {
                                        putString("city_name", regionName)
                                        putString("autocomplete_text", regionName)
                                    } else {
                                        putString("city_name", regionCenterName)
                                        putString("autocomplete_text", regionCenterName)
                                    }
                                    apply()
                                }
                                // The reload is posted to the root view so it runs on the main
                                // thread after the preference edits.
                                binding.root.post { getNewData() }
                            }
                        }
                    )
                }

                override fun locationRequestProcess() {
                    // Shows the header's mapStub view while the location request is in progress.
                    headerAdapter.binding.mapStub.show()
                }

                override fun getDefaultSharedPreferences(): SharedPreferences = defaultPreferences

                override fun sendAnalyticLocationPermissionShow() {
                    EventSender.sendAnalytic("main_geo_permission_view")
                }

                override fun sendAnalyticLocationPermissionDenied() {
                    EventSender.sendAnalytic("main_geo_denied")
                }

                override fun sendAnalyticLocationPermissionGranted() {
                    EventSender.sendAnalytic("main_geo_allow")
                }

                override fun sendAnalyticLocationSnackBarShow() {
                    EventSender.sendAnalytic("main_custom_geo_permission_view")
                }

                override fun sendAnalyticLocationSnackBarYes() {
                    EventSender.sendAnalytic("main_custom_geo_yes_clicked")
                }

                override fun sendAnalyticLocationSnackBarNo() {
                    EventSender.sendAnalytic("main_custom_geo_cancel_clicked")
                }

                override fun requestLocationSnackbarActionClose() {
                    defaultPreferences.edit().apply{
                        // Once set, the check in getLocationIfFirstStart skips the prompt on every
                        // later start.
                        putBoolean("never_ask_again_request_location", true)
                        apply()
                    }
                }
            }.getMyLocation()
        }
    }

    /**
     * Uses the city when one is set and the region otherwise; region 12 and city 0 give
     * state_id=12 and city_id=12, while region 12 and city 40 give state_id=12 and city_id=40.
     */
    private fun getMapSearchString(regionId: Int, cityId: Int, operationTypeId: Int, categoryId: Int, realtyTypeId: Int): String {
        val correctRegion: Int = if (cityId == 0) regionId else cityId
        val category = "&category=${categoryId}"
        val operationType = "&operation_type=${operationTypeId}"
        val realtyType = "&realty_type=${realtyTypeId}"
        val regionIdStr = "&state_id=${regionId}"
        val regionIdIntStr = "&city_id=${correctRegion}"

        return "with_price=1$category$operationType$realtyType$regionIdStr$regionIdIntStr&sort=inspected_sort&ch=242_239,247_252"
    }

    // Reloads the page when a refresh broadcast arrives
    private val refreshReceiver = object : BroadcastReceiver() {
        // Delivered on the main thread, so getNewData can touch views directly.
        override fun onReceive(context: Context?, intent: Intent?) {
            getNewData()
        }

    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments as is; passing null leaves the fragment
         * without arguments.
         */
        fun newInstance(bundle: Bundle?): Fragment {
            val fragment = MainPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
