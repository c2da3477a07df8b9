/*
 * Shows secondary-realty search results as a Mapbox map with a bottom-sheet list over it, plus
 * Compose-drawn top bar, subscribe button, bottom controls and rate alert. onCreate reads the
 * launch extras into flags and searchString first, because those flags decide which views are set
 * up and what the map and list fragments receive. The fragments report back through the overridden
 * mediator and handler methods, which write copies into the MutableState holders that the Compose
 * content reads. Subscription checks and creation go through the view model, which answers through
 * subscribeUiVisibilityState and the UI events flow collected from onStart. The map fragment must
 * exist before onStart, where setupMapButtons wires the activity's buttons to its listeners.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarMenuView
import com.renvotix.common.AuthorizedUserManager
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.eventBus.MapV2Event
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.Event182
import com.renvotix.common.events.Event510
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.googleMap.mapV2.MapUtilityButtonsActivityHandler
import com.renvotix.common.googleMap.mapV2.MapUtilityButtonsFragmentHandler
import com.renvotix.common.interfaces.search_result_secondary_realty.HistoryAdapterHandler
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyActivityFragmentMediator
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyV2FragmentMediator
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.searchStringToSearchPreferences
import com.renvotix.common.util.sendPushNotificationClickEvent
import com.renvotix.common.util.show
import com.renvotix.common.util.hide
import com.renvotix.common.util.showToast
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.extension.toPx
import com.renvotix.common.util.extension.withThousandSeparator
import com.renvotix.common.util.extension.setBottomMargin
import com.renvotix.common.util.extension.setMargins
import com.renvotix.core_api.database.HistoryDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.mediators.SearchResultSecondaryRealtyV2Mediator
import com.renvotix.dom.BaseBottomNavigationActivity
import com.renvotix.dom.MainActivity
import com.renvotix.dom.PoproshaikaAlertDialogCreator
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.datalayer.network.request.SearchResultSubscribeRequest
import com.renvotix.dom.maps.mapbox.MapboxMapFragment
import com.renvotix.dom.maps.mapbox.MapboxMapTooltipHandler
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces.SubscribeUiVisibilityState
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SubscribeDialogV2
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentRegion
import com.renvotix.resources.databinding.ActivitySearchResultSecondaryRealtyV3Binding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Both fragments stay attached at once, the map in mapContainerView and the list in
 * listContainerView; currentFragment only records which one the user is treating as active.
 */
class SearchResultSecondaryRealtyV3Activity : BaseBottomNavigationActivity<ActivitySearchResultSecondaryRealtyV3Binding>(),
    HistoryAdapterHandler,
    SearchResultSecondaryRealtyActivityFragmentMediator,
    ViewedAdvertHandler,
    MapUtilityButtonsActivityHandler {

    /**
     * Holds the top bar state, sort type and subscription requests; it is internal so the
     * composables, which receive this activity, can read and update it.
     */
    internal val viewModel: SearchResultSecondaryRealtyActivityViewModel by viewModels()

    /**
     * Starts as MAP and is changed only by setActiveFragment; it picks the analytics form type
     * (226 for map, 224 otherwise) and whether list counts may update the subtitle.
     */
    private var currentFragment: FragmentType = FragmentType.MAP
    private lateinit var listFragment: Fragment
    private lateinit var mapFragment: Fragment
    /**
     * Stays null in favourites-only mode, where no list fragment is created, or when the list
     * fragment does not implement the interface, so every call goes through ?.
     */
    private var fragmentMediator: SearchResultSecondaryRealtyV2FragmentMediator? = null

    private var isHideToolbarView = false
    private var haveSubscription = false
    /**
     * Records whether the subscribe button should be shown, even when it is kept hidden because
     * the toolbar view is hidden.
     */
    private var isNeedShowSubscribeButton = false
    private var isFromPush = false
    private var fromLastSearch = false
    private var fromPopularSearch = false
    private var fromAnotherOffers = false
    private var fromRecommendations = false
    /**
     * Filled from the "search_str" extra in onCreate and rewritten by applyNewRegion; it feeds the
     * subscription query and the toolbar title.
     */
    internal var searchString: String = ""
    private var isShowOnlyFavouritesOnMap = false
    /**
     * When true, onFilterMenuItemClicked saves searchString into the "dom_search" preferences
     * before opening the search form.
     */
    private var isNeedToPutSearchStringToSearchPreferences = false
    /**
     * Passed to the map fragment and put into the list fragment's bundle, so it must be computed
     * before either fragment is created.
     */
    private var takeCityFromSearchString = false

    internal var isNeedAnimationActionNotepad: Boolean = false
    /**
     * Last counts reported by the map and the list; an update with a null count keeps the stored
     * value, which lets setActiveFragment redisplay it.
     */
    private var advertsCountMap = 0
    private var advertsCountList = 0

    /**
     * Makes the first map click send its analytics only once; switching to MAP through
     * setActiveFragment also sets it.
     */
    private var isMapClickedAfterFirstStart = false
    /**
     * Set only from EventBus MapV2Event messages; it changes how back and the draw button treat
     * the bottom sheet.
     */
    private var isSelectedAdvertsOnMap: Boolean = false
    private var userId: Int = 0
    private var webClientID = "0"
    private var bottomMenuShown = false
    /**
     * Guards against a second collector: the job lives in lifecycleScope until destroy, so later
     * onStart calls find it still active and skip launching.
     */
    private var uiEventsJob: Job? = null

    @Inject
    lateinit var searchResultSecondaryRealtyV2Mediator: SearchResultSecondaryRealtyV2Mediator

    @Inject
    lateinit var historyDao: HistoryDao

    @Inject
    lateinit var viewedDao: ViewedDao

    /**
     * Assigned in initActivityResultCallbacks during onCreate, since the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    private lateinit var searchFormActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The factor 2f sharpens the curve of the toolbar hide and show animations.
     */
    private val accelerateInterpolator: AccelerateInterpolator = AccelerateInterpolator(2f)
    private val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator(2f)

    /**
     * isButtonExpanded is collapsed by a map click or set by fragments; isUiVisible is toggled by
     * showSubscribeUi and hideSubscribeUi; updates always use copy so readers of the state
     * recompose.
     */
    data class SubscribeUiState(
        val isButtonExpanded: Boolean = true,
        val isUiVisible: Boolean = false,
    )

    internal val subscribeUiState: MutableState<SubscribeUiState> = mutableStateOf(SubscribeUiState())

    /**
     * bottomSheetBehaviorState stays null until a sheet state is applied; onBackPressed and
     * applyNewRegion read it.
     */
    data class BottomUiState(
        val goToMapButtonEnabled: Boolean = false,
        val goToMapButtonVisibility: Boolean = false,
        val bottomCounterVisibility: Boolean = false,
        val bottomCounter: String = "",
        val bottomSheetBehaviorState: Int? = null,
    )

    internal val bottomUiState: MutableState<BottomUiState> = mutableStateOf(BottomUiState())
    /**
     * Starts with tooltipGoToFilterIsShown true; showTooltipIfNeeded sets it false only while the
     * preferences lack "tooltip_go_to_filters_shown".
     */
    internal var tooltipState: MutableState<TooltipState> = mutableStateOf(TooltipState())
    internal var alertRateVisibility: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Counts calls in "count_search_v3" and shows the Compose rate alert on the sixth: a stored 5
     * becomes newCount 6, the alert is built and shown, the counter is removed and
     * "alert_rate_search_v3_shown" is set, so showAlertRate never comes here again.
     */
    private fun showAlertRateSearch() {
        val showCount =
            sPref.getInt("count_search_v3", 0)
        val newCount: Int = showCount + 1
        val editor = sPref.edit()
        editor.putInt("count_search_v3", newCount)
        editor.apply()
        if (newCount >= 6) {
            initAlertRate()
            alertRateVisibility.value = true
            val editor = sPref.edit()
            editor.remove("count_search_v3")
            editor.putBoolean("alert_rate_search_v3_shown", true)
            editor.apply()
        }
    }

    /**
     * Slides the bottom menu in and shows the subscribe onboarding card with its arrow placed at
     * the centre of the second menu item, then pulses the notepad icon; the close button hides the
     * card and, on the map, the bottom menu.
     */
    fun openSubscribeOnboardScreen() {
        showBottomMenu()
        val itemWidth: Int = binding.bottomMenu.navigation.width / binding.bottomMenu.navigation.menu.size()
        val arrowWidthHalf: Int = binding.itemSubscribe.viewArrow.layoutParams.width / 2
        // Example: navigation width 1000 with 5 items gives itemWidth 200; an arrow 40 wide gives
        // half 20; so 200 + 100 - 20 = 280.
        val initialMargin: Int = itemWidth + itemWidth / 2 - arrowWidthHalf
        binding.itemSubscribe.run {
            val itemSubscribeLayoutParams = root.layoutParams
            // The arrow margin is measured inside the card, so the card's own start margin is
            // subtracted: with marginStart 16 the 280 above becomes 264.
            val marginStart = when (itemSubscribeLayoutParams) {
                is ViewGroup.MarginLayoutParams -> {
                    MarginLayoutParamsCompat.getMarginStart(itemSubscribeLayoutParams)
                }
                else -> 0
            }
            // Point the arrow at the notepad item of the bottom menu
            viewArrow.setMargins(initialMargin - marginStart, 0, 0, 0)
            // The top bar and the fragment's toolbar are brought back so they show together with
            // the card.
            showToolbar()
            fragmentMediator?.showToolbar(true)
            root.visibility = View.VISIBLE
        }
        animationScaleInOutActionNotepad()
        binding.itemSubscribe.closeItemSubscribe.setOnClickListener {
            stopAnimationAndCloseItemSubscribe(true)
        }
    }

    /**
     * Any matching broadcast recreates the whole activity, which rebuilds the fragments from the
     * current intent.
     */
    private val refreshReceiverApp: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            recreate()
        }
    }

    private fun initBroadcastReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; both receivers are
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, refreshReceiverApp, IntentFilter("com.renvotix.dom.ACTION_REFRESH"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, deleteSubscriptionItem, IntentFilter("com.renvotix.dom.DELETE_SUBSCRIPTION_ITEM"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Swaps the region ids and strips the district list: "state_id=10&city_id=5&d_id=3:4&x=1" with
     * 7 and 8 becomes "state_id=7&city_id=8&&x=1".
     */
    private fun applyNewRegionToSearchString(currentSearchString: String, regionId: Int, cityId: Int): String {
        return currentSearchString
            .replace("state_id=\\d+".toRegex(), "state_id=$regionId")
            .replace("city_id=\\d+".toRegex(), "city_id=$cityId")
            .replace("d_id=(\\d+:?)*".toRegex(), "")
    }

    /**
     * Opens the search form for a result, telling it whether the map was active; the result is
     * handled in initActivityResultCallbacks. Offline, only the no-internet screen opens and no
     * analytics are sent.
     */
    internal fun onFilterMenuItemClicked() {
        if (NetworkMonitor.isOnline()) {
            if (isNeedToPutSearchStringToSearchPreferences) {
                searchString.searchStringToSearchPreferences(getSharedPreferences("dom_search", MODE_PRIVATE))
            }
            val intent = Intent(this, SearchFormV3Activity::class.java)
            intent.putExtra("start_for_result", true)
            intent.putExtra("from_map", currentFragment == FragmentType.MAP)
            searchFormActivityResultLauncher.launch(intent)
            EventSender.sendAnalytic("map_sr_realty_filter_click_v2")
            EventSender.send(
                Event527.Builder()
                    .setFormType(226)
                    .setRealtySaleType(1)
                    .setActionBlock(Event527.ActionBlock.MAP_FILTER.event)
                    .build()
            )
        } else {
            DeviceParams.startNoInternetActivity(this)
        }
    }

    /**
     * Runs only once the user is authorized; credentials are reread from preferences first so the
     * request carries the currently stored user id and web client id.
     */
    internal fun onSubscribeButtonClicked() {
        AuthorizedUserManager.invokeOnAuthorized(this, lifecycle) {
            getUserCredential()
            createSubscribe()
            viewModel.sendEventSubscribeItemClicked(
                true,
                if (currentFragment == FragmentType.MAP) 226 else 224
            )
        }
    }

    /**
     * Asks the server again whether the current search has a subscription, so the subscribe UI can
     * reappear after one is deleted elsewhere.
     */
    private val deleteSubscriptionItem: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            checkIsSubscribeCreated("subscribe_init")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected DAOs and mediator are set before
        // anything in the base class runs.
        RiaApplication.component.inject(this)
        super.onCreate(savedInstanceState)
        // Must run before the extras are read, because it may rewrite "search_str".
        interceptIntentData()
        intent.extras?.apply {
            isFromPush = getBoolean("is_from_push", false)
            fromLastSearch = getBoolean("from_last_search", false)
            fromPopularSearch = getBoolean("from_popular_search", false)
            fromAnotherOffers = getBoolean("from_another_offers", false)
            fromRecommendations = getBoolean("from_recommendations", false)
            val fromSubscribe = getBoolean("from_subscribe", false)
            val fromSearchHistory = getBoolean("from_search_history", false)
            searchString = getString("search_str", "") ?: ""
            val subscribeId = getString("subscribe_id", "")
            // Any non-empty subscribe id counts as an existing subscription; then the subscribe UI
            // is hidden and no server check is made.
            haveSubscription = subscribeId.isNotEmpty()
            // A missing or unrecognised extra falls back to SECONDARY_ONLY; only
            // ALL_FAVOURITES_ONLY turns on favourites-only mode, which drops the filter item, the
            // subscribe button and the list.
            isShowOnlyFavouritesOnMap =
                (intent.getSerializableExtra("favourites_options") as? MapboxHelper.FavouritesOptions
                    ?: MapboxHelper.FavouritesOptions.SECONDARY_ONLY) == MapboxHelper.FavouritesOptions.ALL_FAVOURITES_ONLY
            isNeedToPutSearchStringToSearchPreferences =
                fromLastSearch or fromPopularSearch or fromAnotherOffers or fromRecommendations or isFromPush or fromSubscribe or fromSearchHistory
            // The extra's presence alone, whatever its value, posts the refresh event.
            if (intent.hasExtra("refresh_main_page")) {
                val publishEvent = PublishEvent
                    .builder()
                    .setMessageType("refresh_last_3_searches")
                    .build()
                EventBus
                    .getDefault()
                    .post(publishEvent)
            }
            if (isShowOnlyFavouritesOnMap) {
                viewModel.topBarOptionsState.value = viewModel.topBarOptionsState.value.copy(
                    filterItemVisibility = false,
                )
            }
            takeCityFromSearchString =
                haveSubscription or fromLastSearch or fromAnotherOffers or fromRecommendations or isShowOnlyFavouritesOnMap or fromSearchHistory
        }
        setupToolbar()
        if (!isShowOnlyFavouritesOnMap) setupSubscribeButton()
        setupBottomUi()
        initBroadcastReceiver()
        initActivityResultCallbacks()
        setWhiteStatusBar()
        EventBus
            .getDefault()
            .register(this)
        getUserCredential()
        // The sort type is taken from the search string before the fragments are created; the
        // observer below applies each later change in a coroutine.
        viewModel.takeSortTypeFromSearchString(searchString)
        // The map fragment is created before the list fragment; initAndSetupListFragment adds the
        // list with needReInit false, so it is added and pushed to the back stack.
        initMapFragment()
        initAndSetupListFragment(false)
        if (!haveSubscription) {
            checkIsSubscribeCreated("subscribe_init")
        } else {
            hideSubscribeUi()
        }
        showAlertRate()
        if (intent.hasExtra("push_notification_click_event")) {
            intent.sendPushNotificationClickEvent()
        }
        if (intent.hasExtra("push_notification_r_metric")) {
            intent.getStringExtra("push_notification_r_metric")?.let { it ->
                dataProvider.sendPushNotificationRMetric(it)
            }
        }
        EventSender.sendAnalytic("search_results_view")
        viewModel.sortType.observe(this) { sortType ->
            this.lifecycleScope.launch {
                applySortType(sortType)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupMapButtons()
        // The collector feeds every UI event from the view model to onUiEvent for as long as the
        // activity lives.
        if (uiEventsJob?.isActive != true) uiEventsJob = lifecycleScope.launch {
            viewModel.secondaryRealtyUiEventsFlow
                .onEach { event ->
                    onUiEvent(event)
                }.collect()
        }
        // Maps the view model's visibility state onto the subscribe UI; both branches act only
        // while the activity is at least STARTED.
        viewModel.subscribeUiVisibilityState.observe(this) { state ->
            when(state) {
                SubscribeUiVisibilityState.Gone -> hideSubscribeUi()
                SubscribeUiVisibilityState.Visible -> showSubscribeUi()
            }
        }
    }

    /**
     * Undoes the two receiver registrations and the EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(refreshReceiverApp)
        unregisterReceiver(deleteSubscriptionItem)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Example: 1234 of 56789 fills the string resource with both numbers thousand-separated; this
     * does not change visibility, which setActiveFragment and hideBottomCounter control.
     */
    override fun setBottomCounter(count: Int, allCount: Int) {
        val bottomCounter = getString(
            R.string.msg_search_result_from_v2,
            count.withThousandSeparator,
            allCount.withThousandSeparator
        )
        bottomUiState.value = bottomUiState.value.copy(bottomCounter = bottomCounter)
    }

    override fun hideBottomCounter() {
        bottomUiState.value = bottomUiState.value.copy(bottomCounterVisibility = false)
    }

    /**
     * When adverts are selected and the sheet is not collapsed, back only collapses it and
     * returns. Otherwise, if this is the task's root, MainActivity is started before finishing so
     * back does not leave the app.
     */
    override fun onBackPressed() {
        // With adverts selected on the map, back first collapses the list
        if (isSelectedAdvertsOnMap) {
            if (bottomUiState.value.bottomSheetBehaviorState != BottomSheetBehavior.STATE_COLLAPSED) {
                fragmentMediator?.collapseBottomSheet()
                return
            }
        }
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        this.finish()
        super.onBackPressed()
    }

    override fun setToolbarTitle(title: String, takeCityFromSearchString: Boolean) {
        // From a push or another-offers launch the given title is shown as is; otherwise the view
        // model builds the title from it and searchString.
        if (!isFromPush && !fromAnotherOffers) {
            viewModel.makeTitleForSearchResult(title, searchString)
        } else {
            viewModel.topBarOptionsState.value = viewModel.topBarOptionsState.value.copy(
                title = title,
            )
        }
    }

    fun setToolbarSubtitle(subtitle: String) {
        viewModel.topBarOptionsState.value = viewModel.topBarOptionsState.value.copy(subtitle = subtitle)
    }

    override fun showToolbar() {
        // The subscribe button moves together with the top bar, so both slide back to their
        // resting position.
        binding.topBarComposeView.animate().translationY(0f).setInterpolator(decelerateInterpolator)
        binding.subscribeButtonComposeView.animate().translationY(0f).setInterpolator(decelerateInterpolator)
    }

    /**
     * Slides the top bar and subscribe button up by the top bar's height and closes the onboarding
     * card without touching the bottom menu.
     */
    override fun hideToolbar() {
        binding.topBarComposeView.animate().translationY(-binding.topBarComposeView.height.toFloat()).setInterpolator(accelerateInterpolator)
        binding.subscribeButtonComposeView.animate().translationY(-binding.topBarComposeView.height.toFloat()).setInterpolator(accelerateInterpolator)
        stopAnimationAndCloseItemSubscribe(false)
    }

    fun openSubscribeScreen() {
        DeviceParams.openSubscriptions(this)
    }

    /**
     * Sends an analytics event per item; the notepad item also closes the onboarding card and, on
     * the map, hides the bottom menu. The base class then handles the navigation, and the item is
     * always reported as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_main -> EventSender.send(
                Event182.Builder()
                    .setFormType(224)
                    .setActionBlock(104)
                    .build()
            )
            R.id.action_sell -> EventSender.send(
                Event182.Builder()
                    .setFormType(224)
                    .setActionBlock(102)
                    .build()
            )
            R.id.action_menu -> EventSender.send(
                Event182.Builder()
                    .setFormType(224)
                    .setActionBlock(106)
                    .build()
            )
            R.id.action_notepad -> {
                stopAnimationAndCloseItemSubscribe(true)
                EventSender.send(
                    Event182.Builder()
                        .setFormType(224)
                        .setActionBlock(103)
                        .build()
                )
            }
        }
        super.onNavigationItemSelected(item)
        return true
    }

    override fun createSubscription() {
        createSubscribe()
    }

    fun hideSubscribeUi() {
        // Runs in a coroutine and changes nothing unless the activity is at least STARTED.
        this.lifecycleScope.launch {
            if (this@SearchResultSecondaryRealtyV3Activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                this@SearchResultSecondaryRealtyV3Activity.isNeedShowSubscribeButton = false
                subscribeUiState.value = subscribeUiState.value.copy(isUiVisible = false)
            }
        }
    }

    fun showSubscribeUi() {
        // Showing also requires isHideToolbarView to be false; the wish to show is stored in
        // isNeedShowSubscribeButton either way.
        this.lifecycleScope.launch {
            if (this@SearchResultSecondaryRealtyV3Activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                this@SearchResultSecondaryRealtyV3Activity.isNeedShowSubscribeButton = true
                if (!this@SearchResultSecondaryRealtyV3Activity.isHideToolbarView) {
                    subscribeUiState.value = subscribeUiState.value.copy(isUiVisible = true)
                }
            }
        }
    }

    override fun setSubscribeUiState(isExpanded: Boolean) {
        subscribeUiState.value = subscribeUiState.value.copy(isButtonExpanded = isExpanded)
    }

    override fun isSubscribeUiExpanded(): Boolean = subscribeUiState.value.isButtonExpanded

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
    }

    override fun getSnackBarContainer(): ViewGroup = binding.snackBarContainer

    /**
     * Only the go-to-map button's enabled flag changes here, for this method and its counterpart
     * below.
     */
    override fun setClickListenersForFilterAndSortBtn() {
        bottomUiState.value = bottomUiState.value.copy(goToMapButtonEnabled = true)
    }

    override fun removeClickListenersForFilterAndSortBtn() {
        bottomUiState.value = bottomUiState.value.copy(goToMapButtonEnabled = false)
    }

    /**
     * Delivered by EventBus after the registration in onCreate; the when covers both event types,
     * so every event sets the flag.
     */
    @Subscribe
    fun onEvent(event: MapV2Event) {
        isSelectedAdvertsOnMap = when(event) {
            is MapV2Event.SelectedAdvertsOnMap -> true
            is MapV2Event.RevertDataToStartState -> false
        }
    }

    override fun getAnalyticFormTypeForChat(): Int? = if (currentFragment == FragmentType.MAP) 226 else 224

    override fun checkViewedExist(advertId: Int, itemType: Int): Boolean =
        viewedDao.checkViewedExist(advertId, itemType)

    override fun onNewBottomSheetState(state: Int) {
        // The state is applied in a coroutine on the activity's lifecycle scope.
        lifecycleScope.launch { applyBottomSheetState(state) }
    }

    override fun openMapFragment() {
        setActiveFragment(FragmentType.MAP)
        EventSender.send(
            Event527.Builder()
                .setActionBlock(Event527.ActionBlock.OPEN_ITEM_MAP.event)
                .setFormType(224)
                .build()
        )
    }

    /**
     * Stores a non-null count for its source, then shows the stored count. Example: the list
     * reports 42 while MAP is active, so 42 is stored and the method returns; after switching to
     * LIST, setActiveFragment calls this with no count and the subtitle becomes "42" plus the
     * plural. A zero count leaves the old subtitle.
     */
    override fun updateSubtitleCount(advertCount: Int?, isFromMap: Boolean) {
        if (this@SearchResultSecondaryRealtyV3Activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val currentCount: Int = if (isFromMap) {
                if (advertCount != null) {
                    advertsCountMap = advertCount
                }
                advertsCountMap
            } else {
                if (advertCount != null) {
                    advertsCountList = advertCount
                }
                advertsCountList
            }
            if (!isFromMap && currentFragment == FragmentType.MAP) return
            if (currentCount > 0) {
                setToolbarSubtitle(
                    "${currentCount.withThousandSeparator} ${resources.getQuantityString(R.plurals.proposals_plurals, currentCount)}"
                )
            }
        }
    }

    /**
     * The new search string and the sheet state are written back into the intent because the
     * recreated list fragment is built from intent.extras; the subscription check runs against the
     * new string before the list fragment is replaced.
     */
    override fun applyNewRegion(regionId: Int, cityId: Int) {
        searchString = applyNewRegionToSearchString(searchString, regionId, cityId)
        intent.putExtra("search_str", searchString)
        bottomUiState.value.bottomSheetBehaviorState?.let {
            intent.putExtra("behavior_state", it)
        }
        checkIsSubscribeCreated("subscribe_init")
        initAndSetupListFragment(true)
    }

    override fun onMapClicked() {
        // A map tap always collapses the subscribe button; the analytics run only for the first
        // tap after start.
        subscribeUiState.value = subscribeUiState.value.copy(isButtonExpanded = false)
        if (!isMapClickedAfterFirstStart) {
            isMapClickedAfterFirstStart = true
            EventSender.sendAnalytic("search_results_map_view")
            EventSender.send(
                Event527.Builder()
                    .setFormType(224)
                    .setActionBlock(Event527.ActionBlock.OPEN_ITEM_MAP.event)
                    .build()
            )
        }
        fragmentMediator?.collapseBottomSheet()
    }

    /**
     * Only ever clears the flag, so the go-to-filter tooltip state is shown once per preference
     * lifetime.
     */
    override fun showTooltipIfNeeded() {
        lifecycleScope.launch {
            if (!sPref.contains("tooltip_go_to_filters_shown")) {
                tooltipState.value = tooltipState.value.copy(tooltipGoToFilterIsShown = false)
            }
        }
    }

    internal data class TooltipState(
        val tooltipGoToFilterIsShown: Boolean = true
    )

    override fun setViewBinding() {
        val binding: ActivitySearchResultSecondaryRealtyV3Binding = ActivitySearchResultSecondaryRealtyV3Binding.inflate(layoutInflater)
        this.binding = binding
    }

    override fun registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this)
    }

    private fun initAlertRate() {
        // The Compose content is set only when the alert is about to be shown, right before
        // alertRateVisibility is raised.
        binding.alertComposeView.apply {
            setContent {
                DomTheme {
                    AlertRateContent(this@SearchResultSecondaryRealtyV3Activity)()
                }
            }
        }
    }

    override fun currentMenuItem(): Int = R.id.action_main

    /**
     * Until the rate alert has been shown once, each call advances the counter; afterwards the
     * other dialog helper decides. It also runs when the search form returns an unchanged search.
     */
    private fun showAlertRate() {
        if (!sPref.getBoolean("alert_rate_search_v3_shown", false)) {
            showAlertRateSearch()
        } else {
            PoproshaikaAlertDialogCreator.showIfNeeded(this)
        }
    }

    /**
     * The implicit action is started only if some activity resolves it, so a missing target is
     * skipped quietly instead of throwing.
     */
    internal fun openRateActivity(selectedRate: Int){
        val intent = Intent("OPEN_RATE_ACTIVITY")
        val resolvedActivity = intent.resolveActivity(packageManager)
        if (resolvedActivity != null) {
            intent.apply {
                putExtra("stars_count", selectedRate)
                putExtra("title", getString(R.string.rate_new_search_title))
                putExtra("page_type", "SearchResultSecondaryRealty map first Android")
            }
            startActivity(intent)
        }
    }

    // Replaces the search with checked adverts of the current region
    private fun interceptIntentData() {
        if (intent.getBooleanExtra("checked_adverts_flag", false)) {
            val apiRegion = getCurrentRegion(this)
            // This replaces any search string the caller passed; onCreate reads "search_str" after
            // this call, so the replacement takes effect.
            intent.putExtra(
                "search_str",
                "inspected=1&category=1&realty_type=0&operation_type=1&state_id=${apiRegion.regionId}&city_id[1]=${apiRegion.regionId}&characteristic[242]=239"
            )
        }
    }

    /**
     * A non-OK result is ignored. On OK with a changed search string, this instance finishes and a
     * new results screen starts with the new string, operation type name and target; with the same
     * string, only the rate alert is reconsidered.
     */
    private fun initActivityResultCallbacks() {
        searchFormActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val searchStringOld = intent.getStringExtra("search_str") ?: ""
                val searchStringNew = result.data?.getStringExtra("search_str") ?: ""
                if (searchStringOld != searchStringNew) {
                    finish()
                    val intent = getSearchResultSecondaryRealtyIntent(packageManager)
                    result.data?.apply {
                        intent.putExtra("search_str", searchStringNew)
                        intent.putExtra("operation_type_name", getStringExtra("operation_type_name"))
                        intent.putExtra("target", getStringExtra("target"))
                    }
                    startActivity(intent)
                } else {
                    showAlertRate()
                }
            }
        }
    }

    /**
     * Light status bar icons need API 23, so older devices keep the default bar.
     */
    private fun setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController =
                WindowInsetsControllerCompat(window, binding.rootContainer)
            window.statusBarColor = Color.WHITE
            windowInsetsController.isAppearanceLightStatusBars = true
        }
    }

    /**
     * Finds the notepad icon inside the navigation view; if the lookup fails, nothing animates but
     * the flag is still set, so closing the card still works.
     */
    private fun animationScaleInOutActionNotepad() {
        val notepadIcon = (binding.bottomMenu.navigation.getChildAt(0) as? NavigationBarMenuView)
            ?.findItemView(R.id.action_notepad)
            ?.findViewById<ImageView>(R.id.navigation_bar_item_icon_view)

        val scaleAnimation = ScaleAnimation(
            1f, 1.3f, 1f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 100
        // Three repeats in REVERSE mode give four 100 ms passes (grow, shrink, grow, shrink),
        // ending at normal size after 400 ms.
        scaleAnimation.repeatCount = 3
        scaleAnimation.repeatMode = Animation.REVERSE

        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                lifecycleScope.launch {
                    onNotepadAnimationEnd(notepadIcon, scaleAnimation)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        isNeedAnimationActionNotepad = true
        notepadIcon?.startAnimation(scaleAnimation)
    }

    /**
     * The bottom menu is hidden only when asked and while on the map; the card is hidden only if
     * openSubscribeOnboardScreen set the animation flag.
     */
    private fun stopAnimationAndCloseItemSubscribe(withActionOnBottomMenu: Boolean) {
        if (withActionOnBottomMenu && currentFragment == FragmentType.MAP) {
            hideBottomMenu()
        }
        if (isNeedAnimationActionNotepad) {
            binding.itemSubscribe.root.visibility = View.GONE
            isNeedAnimationActionNotepad = false
        }
    }

    private fun initMapFragment() {
        // Guarded so a second call on the same activity instance adds no second map fragment.
        if (!::mapFragment.isInitialized) {
            // The suffix is added only when "search_str" exists; a missing extra gives an empty
            // search string.
            val searchStr = intent.getStringExtra("search_str")?.plus("&withoutNewbuilds=1") ?: ""
            val operationTypeName = intent.getStringExtra("operation_type_name") ?: getString(R.string.search)
            val favouritesOptionsToUse =
                intent.getSerializableExtra("favourites_options") as? MapboxHelper.FavouritesOptions ?: MapboxHelper.FavouritesOptions.SECONDARY_ONLY
            mapFragment = MapboxMapFragment.newInstance(
                searchStr,
                operationTypeName,
                takeCityFromSearchString,
                favouritesOptionsToUse,
                intent.getSerializableExtra("from") as? MapboxHelper.MapFromPage,
            )
            supportFragmentManager
                .beginTransaction()
                .add(R.id.mapContainerView, mapFragment)
                .commit()
        }
    }

    internal fun initAndSetupListFragment(needReInit: Boolean) {
        if (!isShowOnlyFavouritesOnMap) {
            // The take-city flag is added to the bundle handed to the list fragment.
            val bundle = intent.extras?.apply {
                putBoolean("take_city_from_search_string", takeCityFromSearchString)
            }
            listFragment = searchResultSecondaryRealtyV2Mediator.startSearchResultSecondaryRealtyBottomSheetFragment(supportFragmentManager, bundle)
            fragmentMediator = listFragment as? SearchResultSecondaryRealtyV2FragmentMediator
            supportFragmentManager
                .beginTransaction()
                .apply {
                    // needReInit true replaces the list under the same tag without a back stack
                    // entry; false adds it and records the transaction on the back stack.
                    if (needReInit) {
                        replace(R.id.listContainerView, listFragment, "list_fragment")
                    } else {
                        add(R.id.listContainerView, listFragment, "list_fragment")
                        addToBackStack(null)
                    }
                }
                .commit()
            if (intent.getStringExtra("target") == "map") {
                // Posted so the sheet collapses after the current layout pass, when the fragment's
                // views exist.
                binding.root.post {
                    fragmentMediator?.collapseBottomSheet()
                }
            }
            // Keep the bottom menu hidden below the screen once it is laid out
            binding.bottomMenu.root.viewTreeObserver.addOnGlobalLayoutListener(object:
                    ViewTreeObserver.OnGlobalLayoutListener {
                // One-shot: the listener removes itself, then moves the menu down by its own
                // height with no duration; bottomMenuShown stays false, so showBottomMenu can
                // slide it back.
                override fun onGlobalLayout() {
                    binding.bottomMenu.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.bottomMenu.root.animate()
                        .translationY(binding.bottomMenu.root.height.toFloat())
                        .setDuration(0)
                        .start()
                }
            })
        } else {
            // Favourites-only mode gives the list container zero height and takes the title from
            // "operation_type_name" when present.
            binding.listContainerView.layoutParams.height = 0
            intent.getStringExtra("operation_type_name")?.apply { setToolbarTitle(this, true) }
        }
    }

    internal fun setActiveFragment(fragmentType: FragmentType) {
        // The 3D building tooltip check runs on every MAP request, even when MAP is already
        // active.
        if (fragmentType == FragmentType.MAP && !isShowOnlyFavouritesOnMap) {
            this.lifecycleScope.launch {
                (mapFragment as? MapboxMapTooltipHandler)?.showTooltipSelect3dBuildingIfNeeded()
            }
        }
        // The rest runs only on a real switch, so repeated requests send no duplicate analytics.
        if (currentFragment == fragmentType) {
            return
        }
        when(fragmentType) {
            FragmentType.MAP -> {
                fragmentMediator?.collapseBottomSheet()
                EventSender.sendAnalytic("search_results_map_view")
                isMapClickedAfterFirstStart = true
            }
            FragmentType.LIST -> EventSender.sendAnalytic("search_results_list_view")
        }
        currentFragment = fragmentType
        // Redisplays the stored count for the new view, then shows the toolbar and makes the
        // go-to-map button and bottom counter visible only on LIST.
        updateSubtitleCount(isFromMap = fragmentType == FragmentType.MAP)
        showToolbar()
        bottomUiState.value = bottomUiState.value.copy(
            goToMapButtonVisibility = currentFragment == FragmentType.LIST,
            bottomCounterVisibility = currentFragment == FragmentType.LIST,
        )
    }

    internal fun onMapButtonClick() {
        setActiveFragment(FragmentType.MAP)
        EventSender.sendAnalytic("search_results_map_button_click")
        EventSender.send(
            Event527.Builder()
                .setActionBlock(Event527.ActionBlock.OPEN_BUTTON_MAP.event)
                .setFormType(224)
                .build()
        )
    }

    private fun setupToolbar() {
        // Each Compose view receives this activity so its content can read and update the shared
        // state holders.
        binding.topBarComposeView.apply {
            setContent {
                DomTheme {
                    ToolbarTopBarContent(this@SearchResultSecondaryRealtyV3Activity)()
                }
            }
        }
    }

    private fun setupSubscribeButton() {
        binding.subscribeButtonComposeView.apply {
            setContent {
                DomTheme {
                    SubscribeButtonContent(this@SearchResultSecondaryRealtyV3Activity)()
                }
            }
        }
    }

    private fun setupBottomUi() {
        binding.bottomComposeView.apply {
            setContent {
                DomTheme {
                    BottomUiContent(this@SearchResultSecondaryRealtyV3Activity)()
                }
            }
        }
    }

    private fun getUserCredential() {
        // Without a logged-in user, the request uses 0 and "0".
        userId =  sPref.getInt("user_id",0)
        webClientID = sPref.getString("webClientID", "0") ?: "0"
    }

    private fun checkIsSubscribeCreated(method: String) {
        val request = SearchResultSubscribeRequest.Builder()
            .setQuery(prepareSearchStringForSubscription(searchString))
            .build()
        // The method tag is passed through to the view model unchanged.
        viewModel.checkIsSubscribeCreated(userId, webClientID, request, method)
    }

    internal fun createSubscribe() {
        if (NetworkMonitor.isOnline()) {
            // Every subscription gets the same fixed schedule string and a last realty id of 0.
            val request = SearchResultSubscribeRequest.Builder()
                .setQuery(prepareSearchStringForSubscription(searchString))
                .setTime("0 */15 * * * *")
                .setLatRealtyId(0)
                .build()
            viewModel.createSubscribe(userId, webClientID, request)
        } else {
            DeviceParams.startNoInternetActivity(this)
        }
    }

    /**
     * Only for last-search launches is the exact substring removed:
     * "a=1&with_last_id=1&with_max_realty_id=1" becomes "a=1"; a different order of those
     * parameters is left alone.
     */
    private fun prepareSearchStringForSubscription(searchString: String): String = if (fromLastSearch) searchString.replace("&with_last_id=1&with_max_realty_id=1", "")
    else searchString

    internal fun showSubscribeCreatedMessage() {
        AlertDialog
            .Builder(this)
            .apply {
                setTitle(getString(R.string.msg_search_result_subscribe_creation))
                setMessage(getString(R.string.msg_search_result_subscribe_creation_description))
                // Confirming reports action block 200 for a last-search launch and 202 otherwise,
                // then creates the subscription; the negative button does nothing.
                setPositiveButton(getString(R.string.action_search_result_subscribe_create)) { _, _ ->
                    EventSender.sendAnalytic("event_add_to_subscribe")
                    EventSender.send(
                        Event510.Builder()
                            .setActionBlock(
                                if (fromLastSearch) 200
                                else 202
                            )
                            .build()
                    )
                    createSubscribe()
                }
                setNegativeButton(getString(R.string.action_search_result_subscribe_cancel)) { _, _ ->
                }
                create()
                show()
            }
    }

    internal fun showSubscribeSuccessfulMessage() {
        // The onboarding card appears on the first successful subscription only; the preference is
        // cleared before it opens, and later successes show a toast.
        if( sPref.getBoolean("is_show_subscribe_onboard_on_search", true)){
            sPref.edit().putBoolean("is_show_subscribe_onboard_on_search", false).apply()
            openSubscribeOnboardScreen()
        }else {
            showToast(getString(R.string.subscription_created_v2_title))
        }
    }


    internal fun showSubscribeErrorMessage() {
        showToast(getString(R.string.msg_search_result_subscribe_creation_error))
    }

    internal fun showSubscribeExistMessage() {
        AlertDialog
            .Builder(this)
            .apply {
                setMessage(getString(R.string.msg_search_result_subscribe_already_subscribed))
                // Opens the favourites screen with target 1, bringing an existing instance
                // forward; if nothing resolves the action, the dialog just closes.
                setPositiveButton(getString(R.string.action_search_result_go_to_section)) { _, _ ->
                    val intent = Intent("OPEN_FAVOURITES_ACTIVITY")
                    val resolvedActivity = intent.resolveActivity(packageManager)
                    if (resolvedActivity != null) {
                        intent.apply {
                            putExtra("target", 1)
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
                        startActivity(intent)
                    }
                }
                setNegativeButton(getString(R.string.action_search_result_subscribe_cancel), null)
                create()
                show()
            }
    }

    internal fun showMessageSubscribeMaxCount() {
        // The dialog's callback opens the subscriptions screen.
        SubscribeDialogV2 {
            openSubscribeScreen()
        }
            .show(supportFragmentManager, "")
    }

    private fun setupMapButtons() {
        // Called from onStart, after initMapFragment has set mapFragment in onCreate. The map
        // fragment's own draw and location buttons are hidden and the activity's buttons call its
        // listeners.
        val mapButtonsHandler = mapFragment as? MapUtilityButtonsFragmentHandler
        mapButtonsHandler?.run {
            setDrawButtonVisibility(false)
            setMyLocationButtonVisibility(false)
            if (isShowOnlyFavouritesOnMap) {
                binding.btnDraw.hide()
                // Without the draw button, a 56 dp bottom margin on the gap view keeps the
                // remaining button in place.
                binding.helperButtonsGap.setBottomMargin(56.toPx)
            } else {
                binding.btnDraw.setOnClickListener {
                    // Unless adverts are selected on the map, the sheet is collapsed before
                    // drawing starts.
                    if (!isSelectedAdvertsOnMap) {
                        fragmentMediator?.collapseBottomSheet()
                    }
                    drawButtonClickListener.onClick(it)
                }
                binding.btnDraw.show()
            }
            binding.btnMyLocation.setOnClickListener {
                myLocationClickListener.onClick(it)
            }
        }
    }

    override fun getDrawButton(): ImageView = binding.btnDraw

    internal fun showBottomMenu() {
        // The flag stops repeated calls from restarting the 400 ms slide; hideBottomMenu below
        // mirrors it.
        if (!bottomMenuShown) {
            bottomMenuShown = true
            binding.bottomMenu.root.animate()
                .translationY(0f)
                .setDuration(400)
                .start()
        }
    }

    internal fun hideBottomMenu() {
        if (bottomMenuShown) {
            bottomMenuShown = false
            binding.bottomMenu.root.animate()
                .translationY(binding.bottomMenu.root.height.toFloat())
                .setDuration(400)
                .start()
        }
    }
}
