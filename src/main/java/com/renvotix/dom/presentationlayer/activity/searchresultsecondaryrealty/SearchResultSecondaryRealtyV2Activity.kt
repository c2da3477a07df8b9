/*
 * Shows search results for secondary realty, switching one container between a list fragment
 * created in onCreate and a map fragment created on first use, under a collapsing header with a
 * filter counter and a subscription button. onCreate turns intent extras into mode flags (from
 * push, from last search, favourites-only map and so on), and those flags choose the toolbar
 * title, the subscription query, whether a list exists at all and whether the search string is
 * copied into preferences. The view model reports whether the current search already has a
 * subscription, and onStart turns that into showing or hiding the subscribe button. Scroll, header
 * and toolbar callbacks from the fragments drive the header swap and the slide animations. Two
 * broadcast receivers and an EventBus subscription are registered in onCreate and released in
 * onDestroy.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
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
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.marginStart
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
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
import com.renvotix.common.googleMap.mapV2.MapUtilityButtonsFragmentHandler
import com.renvotix.common.interfaces.RegionInfoByLocationCallback
import com.renvotix.common.interfaces.search_result_secondary_realty.HistoryAdapterHandler
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyActivityFragmentMediator
import com.renvotix.common.interfaces.search_result_secondary_realty.SearchResultSecondaryRealtyV2FragmentMediator
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.common.util.extension.setMargins
import com.renvotix.common.util.hide
import com.renvotix.common.util.show
import com.renvotix.common.util.showToast
import com.renvotix.common.util.searchStringToSearchPreferences
import com.renvotix.common.util.sendPushNotificationClickEvent
import com.renvotix.core_api.database.HistoryDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.mediators.SearchResultSecondaryRealtyV2Mediator
import com.renvotix.dom.BaseBottomNavigationActivity
import com.renvotix.dom.MainActivity
import com.renvotix.dom.PoproshaikaAlertDialogCreator
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.datalayer.network.request.SearchResultSubscribeRequest
import com.renvotix.dom.maps.mapbox.MapboxMapFragment
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces.SubscribeUiVisibilityState
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyV2Fragment
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SubscribeDialogV2
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentCity
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentRegion
import com.renvotix.resources.databinding.ActivitySearchResultSecondaryRealtyV2Binding
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Hosts the list and map fragments and serves as their mediator: they call back here to set
 * titles, counts and click listeners, to hide or show the toolbar, and to open the map or create a
 * subscription.
 */
@StabilityInferred(parameters = 0)
class SearchResultSecondaryRealtyV2Activity : BaseBottomNavigationActivity<ActivitySearchResultSecondaryRealtyV2Binding>(),
    HistoryAdapterHandler, SearchResultSecondaryRealtyActivityFragmentMediator, ViewedAdvertHandler,
    AppBarLayout.OnOffsetChangedListener {

    @Inject
    lateinit var domDataProvider: DomDataProvider

    @Inject
    lateinit var viewedDao: ViewedDao

    @Inject
    lateinit var historyDao: HistoryDao

    @Inject
    lateinit var searchResultSecondaryRealtyV2Mediator: SearchResultSecondaryRealtyV2Mediator

    /**
     * Holds the subscription check and creation calls; their results come back through
     * secondaryRealtyUiEventsFlow and subscribeUiVisibilityState, which onStart collects.
     */
    internal val viewModel: SearchResultSecondaryRealtyActivityViewModel by viewModels()

    /**
     * Tracks which fragment is visible; the back button, the header logic, the chat analytics form
     * type and the filter button's extras all read it.
     */
    internal var currentFragment: FragmentType = FragmentType.LIST
    /**
     * Stays null in favourites-only map mode, because no list is created there.
     */
    private var listFragment: Fragment? = null
    /**
     * Created lazily the first time the map is shown, so any access must follow showFragment(MAP)
     * or an isInitialized check.
     */
    private lateinit var mapFragment: Fragment
    private lateinit var searchFormActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Last advert counts reported for map and list, cached separately so switching views can
     * redisplay the right number without a new report.
     */
    private var advertsCountMap: Int = 0
    private var advertsCountList: Int = 0
    /**
     * True when the intent asks for the all-favourites map; it hides filters, the list and the
     * subscribe UI.
     */
    private var isShowOnlyFavouritesOnMap: Boolean = false
    /**
     * Set from MapV2Event; while true, back from the list switches to the map instead of leaving.
     */
    private var isSelectedAdvertsOnMap: Boolean = false

    private var fragmentMediator: SearchResultSecondaryRealtyV2FragmentMediator? = null

    /**
     * Guards against attaching click listeners twice; removeClickListenersForFilterAndSortBtn
     * resets it.
     */
    private var isInitClickListeners: Boolean = false
    /**
     * True while the expanded float header is shown; onOffsetChanged flips it and showSubscribeUi
     * checks it before showing the button.
     */
    private var isHideToolbarView: Boolean = false

    private var isNeedToPutSearchStringToSearchPreferences: Boolean = false
    private var takeCityFromSearchString: Boolean = false

    private var isFromPush: Boolean = false
    private var fromLastSearch: Boolean = false
    private var fromPopularSearch: Boolean = false
    private var fromRecommendations: Boolean = false
    private var fromAnotherOffers: Boolean = false
    private var haveSubscription: Boolean = false

    private var isNeedRecreateListFragment = false
    /**
     * Remembers whether the subscribe button should be visible, so the header swap in
     * onOffsetChanged can bring it back after hiding it.
     */
    private var isNeedShowSubscribeButton = false
    internal var isNeedAnimationActionNotepad = false

    private var searchString = ""
    private var cityName = ""
    private var userId = 0
    /**
     * Filled from shared preferences by getUserCredential; the defaults stay in place until then.
     */
    private var webClientID = "0"

    /**
     * A factor of 2 makes hiding start slowly and speed up, and showing start fast and slow down.
     */
    private val accelerateInterpolator: AccelerateInterpolator = AccelerateInterpolator(2f)
    private val decelerateInterpolator: DecelerateInterpolator = DecelerateInterpolator(2f)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before everything below, so the @Inject fields
        // are ready for every later step.
        RiaApplication.component.inject(this)

        super.onCreate(savedInstanceState)

        // Must run before the extras are read below, because it can rewrite search_str.
        interceptIntentData()

        setupToolbar()
        getIntentData()
        initBroadcastReceiver()
        initActivityResultCallbacks()
        putContentUnderTransparentStatusBar()

        EventBus.getDefault().register(this)

        // Without extras every flag keeps its false default and searchString stays empty.
        if (intent.extras != null) {
            isFromPush = intent.extras!!.getBoolean("is_from_push", false)
            fromLastSearch = intent.extras!!.getBoolean("from_last_search", false)
            fromPopularSearch = intent.extras!!.getBoolean("from_popular_search", false)
            fromAnotherOffers = intent.extras!!.getBoolean("from_another_offers", false)
            fromRecommendations = intent.extras!!.getBoolean("from_recommendations", false)
            val fromSubscribe = intent.extras!!.getBoolean("from_subscribe", false)
            val searchFromSearchHistory = intent.extras!!.getBoolean("from_search_history", false)
            searchString = intent.extras!!.getString("search_str", "") ?: ""
            cityName = intent.extras!!.getString("city_name", "") ?: ""
            val subscribeIdString: String = intent.extras!!.getString("subscribe_id", "")
            // An incoming subscription id means a subscription already exists, so the subscription
            // check below is skipped and the button stays hidden.
            haveSubscription = subscribeIdString.isNotEmpty()

            // A missing or unrecognised favourites_options extra falls back to SECONDARY_ONLY,
            // which leaves this flag false.
            isShowOnlyFavouritesOnMap = (intent.getSerializableExtra("favourites_options") as? MapboxHelper.FavouritesOptions
                ?: MapboxHelper.FavouritesOptions.SECONDARY_ONLY) == MapboxHelper.FavouritesOptions.ALL_FAVOURITES_ONLY

            // These sources mean the search did not come from the form, so the filter button first
            // copies the search string into the form's preferences.
            isNeedToPutSearchStringToSearchPreferences = fromSubscribe
                    || fromLastSearch || fromPopularSearch
                    || fromAnotherOffers || fromRecommendations
                    || isFromPush || searchFromSearchHistory

            // For these sources the title city is looked up by the city id inside the search
            // string rather than taken from the saved current city.
            takeCityFromSearchString = haveSubscription
                    || fromLastSearch || fromAnotherOffers || fromRecommendations || isShowOnlyFavouritesOnMap || searchFromSearchHistory
        }

        getUserCredential()

        if (!isShowOnlyFavouritesOnMap) {
            // The list fragment gets the intent extras plus the take_city_from_search_string flag
            // worked out above; with no extras it receives null.
            val fragmentExtras = intent.extras?.apply {
                putBoolean("take_city_from_search_string", takeCityFromSearchString)
            }
            listFragment = searchResultSecondaryRealtyV2Mediator.startSearchResultSecondaryRealtyFragment(
                R.id.root_container_search_result_secondary,
                supportFragmentManager,
                fragmentExtras
            )

            // Stays null if the fragment does not implement the mediator interface, and every
            // fragmentMediator call below then becomes a no-op.
            fragmentMediator = listFragment as? SearchResultSecondaryRealtyV2FragmentMediator
        }

        if (isShowOnlyFavouritesOnMap) {
            binding.buttonFilters.hide()
            binding.buttonChangeView.setBackgroundResource(R.drawable.bg_black_button_round)
        }

        // A target of "map" opens the map first; otherwise the list fragment, if there is one, is
        // shown.
        if (intent.getStringExtra("target") == "map") {
            openMapFragment()
        } else {
            listFragment?.let {
                supportFragmentManager.beginTransaction()
                    .show(it)
                    .commit()
            }
        }

        // Only a plain results list without a known subscription asks the server whether one
        // exists; the answer later arrives in subscribeUiVisibilityState.
        if (!haveSubscription && !isShowOnlyFavouritesOnMap) {
            checkIsSubscribeCreated("subscribe_init")
        } else {
            hideSubscribeUi()
        }

        PoproshaikaAlertDialogCreator.showIfNeeded(this)

        if (intent.hasExtra("push_notification_click_event")) {
            sendPushNotificationClickEvent(intent)
        }

        if (intent.hasExtra("push_notification_r_metric")) {
            intent.getStringExtra("push_notification_r_metric")
                ?.let { dataProvider.sendPushNotificationRMetric(it) }
        }

        calculateFiltersCount()

        // Нижний отступ списка равен высоте нижнего контейнера, чтобы он не перекрывал последние элементы
        binding.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Before the first layout the container's height is 0, so padding waits for this
            // callback; removing the listener first makes it run once.
            override fun onGlobalLayout() {
                binding.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                padListAboveBottomContainer()
            }
        })
    }

    /**
     * Returns early when there is no list mediator or recycler view, as in favourites-only map
     * mode.
     */
    private fun padListAboveBottomContainer() {
        val list = fragmentMediator?.getRecyclerView() ?: return
        list.setPadding(
            list.paddingLeft,
            list.paddingTop,
            list.paddingRight,
            binding.bottomContainer.height
        )
        // With clipToPadding off, items still draw in the padded area while scrolling, and only
        // the last item stops above the bottom container.
        list.clipToPadding = false
    }

    /**
     * Runs once until removeClickListenersForFilterAndSortBtn clears the flag; that method clears
     * the filter and view-switch listeners but not the subscribe listener.
     */
    override fun setClickListenersForFilterAndSortBtn() {
        if (isInitClickListeners) {
            return
        }
        isInitClickListeners = true

        val bottomCounter = binding.bottomCounter
        // The counter appears only in list mode, and only if it is still hidden.
        if (currentFragment == FragmentType.LIST && bottomCounter.visibility != View.VISIBLE) {
            binding.bottomCounter.show()
        }

        binding.buttonFilters.setOnClickListener {
            // When offline, the tap does nothing.
            if (NetworkMonitor.isOnline()) {
                if (isNeedToPutSearchStringToSearchPreferences) {
                    searchStringToSearchPreferences(
                        searchString,
                        getSharedPreferences("dom_search",
                            Context.MODE_PRIVATE)
                    )
                }

                val intent = Intent(
                    this@SearchResultSecondaryRealtyV2Activity,
                    SearchFormV3Activity::class.java
                )
                // The form opens for a result; initActivityResultCallbacks reloads this screen if
                // the form returns a different search string.
                intent.putExtra("start_for_result", true)
                intent.putExtra("from_map", currentFragment == FragmentType.MAP)
                searchFormActivityResultLauncher.launch(intent)

                EventSender.sendAnalytic("event_go_to_search_filter")

                // аналитика
                EventSender.send(
                    Event527.Builder()
                        .setActionBlock(Event527.ActionBlock.OPEN_FILTER.event)
                        .setFormType(224)
                        .build()
                )

                if (currentFragment == FragmentType.MAP) {
                    EventSender.sendAnalytic("map_sr_realty_filter_click")
                    sendEvent527(Event527.ActionBlock.MAP_FILTER)
                }
            }
        }

        // Toggles between list and map, redisplays the count cached for the newly shown mode, then
        // updates the header, counter visibility and button label.
        binding.buttonChangeView.setOnClickListener {
            when (currentFragment) {
                FragmentType.LIST -> {
                    showFragment(FragmentType.MAP)
                    updateSubtitleCount(isFromMap = true)

                    EventSender.sendAnalytic("realty_sr_on_map_click")
                    EventSender.send(
                        Event527.Builder()
                            .setActionBlock(Event527.ActionBlock.OPEN_BUTTON_MAP.event)
                            .setFormType(224)
                            .build()
                    )
                }

                FragmentType.MAP -> {
                    showFragment(FragmentType.LIST)
                    updateSubtitleCount(isFromMap = false)

                    EventSender.sendAnalytic("map_sr_realty_listings_click")
                    sendEvent527(Event527.ActionBlock.MAP_CARDS)
                }
            }

            changeStateForCurrentFragment(currentFragment, true)
        }

        binding.buttonSubscribe.setOnClickListener {
            // The subscription action runs only for an authorised user and is tied to this
            // activity's lifecycle.
            AuthorizedUserManager.invokeOnAuthorized(
                this@SearchResultSecondaryRealtyV2Activity,
                lifecycle,
                executeOnAuthorized = FilterAndSortClickAction(this@SearchResultSecondaryRealtyV2Activity)
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Both observers are registered on every onStart; UI events from the view model are handed
        // to handleSecondaryRealtyUiEvent with this activity.
        lifecycleScope.launch {
            viewModel.secondaryRealtyUiEventsFlow.onEach {
                handleSecondaryRealtyUiEvent(this@SearchResultSecondaryRealtyV2Activity, it)
            }.collect()
        }

        viewModel.subscribeUiVisibilityState.observe(this) { state ->
            if (state == SubscribeUiVisibilityState.Gone) {
                hideSubscribeUi()
            } else if (state == SubscribeUiVisibilityState.Visible) {
                showSubscribeUi()
            }
        }

        // Runs here, after onCreate, so that a map fragment opened in onCreate is already
        // assigned.
        if (isShowOnlyFavouritesOnMap) {
            setupUiComponentsOnlyFavourites()
        }
    }

    override fun registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this@SearchResultSecondaryRealtyV2Activity)
    }

    override fun getAnalyticFormTypeForChat(): Int? {
        // Chat analytics report 226 while the map is shown and 224 otherwise.
        return if (currentFragment == FragmentType.MAP) 226 else 224
    }

    private fun initActivityResultCallbacks() {
        // Registration happens from onCreate, since result launchers have to be registered before
        // the activity reaches STARTED.
        searchFormActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    val oldSearchString = intent?.getStringExtra("search_str") ?: ""
                    val newSearchString = result.data?.getStringExtra("search_str") ?: ""

                    // A changed search string replaces this activity: it finishes and starts a
                    // fresh one carrying the new search_str, operation type and target. An
                    // unchanged string only re-runs the dialog check.
                    if (oldSearchString != newSearchString) {
                        finish()

                        val intent = getSearchResultSecondaryRealtyIntent(packageManager)
                        // Inside this block, intent is the new local intent, not the activity's.
                        result.data?.let {
                            intent.putExtra("search_str", newSearchString)
                            intent.putExtra("operation_type_name",
                                it.getStringExtra("operation_type_name"))
                            intent.putExtra("target", it.getStringExtra("target"))
                        }
                        startActivity(intent)

                    } else {
                        PoproshaikaAlertDialogCreator.showIfNeeded(this)
                    }
                }
            }
    }

    private fun interceptIntentData() {
        // Replaces search_str with a fixed query whose state_id and city_id[1] both take the
        // current region's id.
        if (intent.getBooleanExtra("checked_adverts_flag", false)) {
            val region = getCurrentRegion(this)
            intent.putExtra(
                "search_str",
                "inspected=1&category=1&realty_type=0&operation_type=1&state_id=${region.regionId}&city_id[1]=${region.regionId}&characteristic[242]=239"
            )
        }
    }

    /**
     * Делает status bar прозрачным со светлыми иконками, контент уходит под него,
     * а collapsingToolbar получает верхний отступ по высоте status bar
     */
    private fun putContentUnderTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Applies only on API 23 and above; older versions keep the default status bar.
            val wic = WindowInsetsControllerCompat(window, binding.rootContainer)

            window?.statusBarColor = Color.TRANSPARENT
            wic.isAppearanceLightStatusBars = true

            binding.rootContainer.fitsSystemWindows = false
            // The listener returns the insets without consuming them, so child views still receive
            // them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar) { _, insets ->
                binding.collapsingToolbar.setPadding(
                    binding.collapsingToolbar.paddingLeft,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    binding.collapsingToolbar.paddingRight,
                    binding.collapsingToolbar.paddingBottom
                )
                insets
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initBroadcastReceiver and the EventBus registration in onCreate; each
        // receiver is unregistered exactly once here.
        unregisterReceiver(refreshReceiverApp)
        unregisterReceiver(deleteSubscriptionItem)
        EventBus.getDefault().unregister(this)
    }

    override fun hideBottomCounter() {
        binding.bottomCounter.hide()
    }

    override fun setBottomCounter(count: Int, allCount: Int) {
        // Formats count and allCount with thousand separators into the "X from Y" string resource.
        binding.bottomCounter.text = getString(
            R.string.msg_search_result_from_v2, count.getWithThousandSeparator(),
            allCount.getWithThousandSeparator()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While adverts are selected on the map and the list is showing, back goes to the map by
        // simulating a tap on the view switch.
        if (isSelectedAdvertsOnMap && currentFragment == FragmentType.LIST) {
            binding.buttonChangeView.performClick()
        } else {
            // When this is the only activity in the task, the main screen is opened first so back
            // does not leave the app.
            if (isTaskRoot) {
                startActivity(Intent(this, MainActivity::class.java))
            }

            finish()
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each bottom menu item sends an analytics event with its own action block under form type
        // 224; notepad also closes the subscription onboarding.
        when (item.itemId) {
            R.id.action_main -> EventSender.send(
                Event182.Builder()
                    .setFormType(224)
                    .setActionBlock(104)
                    .build()
            )
            R.id.action_notepad -> {
                stopAnimationAndCloseItemSubscribe()
                EventSender.send(
                    Event182.Builder()
                        .setFormType(224)
                        .setActionBlock(103)
                        .build()
                )
            }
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
        }

        // The base class does the navigation, and this method always reports the item as handled.
        super.onNavigationItemSelected(item)
        return true
    }

    /**
     * Title precedence: push or another-offers uses the title alone; a known cityName is appended;
     * otherwise the city comes from the search string's city id or from the saved current city.
     * For example, title "Sale" with cityName "X" becomes "Sale, X".
     */
    override fun setToolbarTitle(title: String, takeCityFromSearchString: Boolean) {
        if (isFromPush || fromAnotherOffers) {
            binding.toolbarHeaderView.headerToolbarTitle.text = title
            binding.floatHeaderView.collapsingToolbarHead.setTitle(title)
            return
        }

        if (cityName.isNotEmpty()) {
            binding.toolbarHeaderView.headerToolbarTitle.text = "$title, $cityName"
            binding.floatHeaderView.collapsingToolbarHead.setTitle("$title, $cityName")
            return
        }

        if (takeCityFromSearchString) {
            val operationTypeName = title
            // Looks the region up asynchronously from cache by the city id in searchString, which
            // defaults to 10 when absent; a blank centre name leaves the title without a suffix.
            domDataProvider.getDomRegionCentersByIdFromCache(
                object : RegionInfoByLocationCallback {
                    override fun onReceiveRegionInfoByLocation(
                        regionId: Int,
                        regionName: String,
                        regionCenterName: String,
                        genitiveCityName: String
                    ) {
                        val subtitleText = if (regionCenterName.isBlank()) {
                            ""
                        } else {
                            ", $regionCenterName"
                        }
                        binding.toolbarHeaderView.headerToolbarTitle.text = "$operationTypeName$subtitleText"
                        binding.floatHeaderView.collapsingToolbarHead.setTitle("$operationTypeName$subtitleText")
                    }
                },
                null,
                "",
                getCityIdFromSearchStr(searchString)
            )
        } else {
            val currentCity = getCurrentCity(this)
            // Falls back to the default city string when no current city name is saved.
            val subtitleCityName =
                if (currentCity.cityName.isNotEmpty()) {
                    ", ${currentCity.cityName}"
                } else {
                    ", ${getString(R.string.default_city_name)}"
                }

            binding.toolbarHeaderView.headerToolbarTitle.text = "$title$subtitleCityName"
            binding.floatHeaderView.collapsingToolbarHead.setTitle("$title$subtitleCityName")
        }
    }

    /**
     * Writes the subtitle to both headers, because either one can be visible depending on the
     * scroll state.
     */
    fun setToolbarSubtitle(subtitle: String) {
        binding.toolbarHeaderView.headerToolbarSubTitle.text = subtitle
        binding.floatHeaderView.collapsingToolbarHead.setSubTitle(subtitle)
    }

    override fun showToolbar() {
        // Resets all three views to their resting position and undoes hideToolbar.
        binding.appBarLayout.animate().translationY(0f).interpolator = decelerateInterpolator
        binding.buttonSubscribe.animate().translationY(0f).interpolator = decelerateInterpolator
        binding.bottomContainer.animate().translationY(0f).interpolator = decelerateInterpolator
    }

    override fun hideToolbar() {
        // The bottom container slides down by the bottom navigation's height, the app bar up by
        // its own height, and the subscribe button up by the toolbar's height.
        val bottomNavigationHeight: Float= binding.bottomMenu.navigation.height.toFloat()
        binding.appBarLayout.animate()
            .translationY(-binding.appBarLayout.height.toFloat())
            .interpolator = accelerateInterpolator
        binding.buttonSubscribe.animate()
            .translationY(-binding.toolbar.height.toFloat())
            .interpolator = accelerateInterpolator
        binding.bottomContainer.animate()
            .translationY(bottomNavigationHeight)
            .interpolator = accelerateInterpolator

        // Hiding the toolbar also closes any open subscription onboarding.
        stopAnimationAndCloseItemSubscribe()
    }

    override fun createSubscription() {
        createSubscribe()
    }

    private fun getIntentData() {
        // The extra makes the last-searches block refresh over EventBus.
        if (intent.hasExtra("refresh_main_page")) {
            EventBus.getDefault().post(PublishEvent.builder().setMessageType("refresh_last_3_searches").build())
        }
    }

    private fun initBroadcastReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, refreshReceiverApp, IntentFilter("com.renvotix.dom.ACTION_REFRESH"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, deleteSubscriptionItem, IntentFilter("com.renvotix.dom.DELETE_SUBSCRIPTION_ITEM"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private val refreshReceiverApp: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A refresh broadcast rebuilds the whole activity, rereading its intent and recreating
            // its fragments.
            recreate()
        }
    }

    // После удаления подписки заново проверяем, есть ли подписка на текущий поиск
    private val deleteSubscriptionItem: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // In favourites-only mode the subscribe UI stays hidden, so the check is skipped.
            if (!isShowOnlyFavouritesOnMap) {
                checkIsSubscribeCreated("subscribe_init")
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The activity receives app bar offsets in onOffsetChanged to swap between the float
        // header and the compact header.
        binding.appBarLayout.addOnOffsetChangedListener(this@SearchResultSecondaryRealtyV2Activity)
        // A single space keeps the collapsing toolbar from drawing its own title; the custom
        // headers show the title instead.
        binding.collapsingToolbar.title = " "
    }

    override fun checkViewedExist(advertId: Int, itemType: Int): Boolean {
        // Delegates directly to the DAO, so the call runs on whatever thread the adapter calls
        // from.
        return viewedDao.checkViewedExist(advertId, itemType)
    }

    // Число фильтров: разделители '&' и ',' в строке поиска за вычетом служебных параметров
    private fun calculateFiltersCount() {
        // Reads the search string from the intent, not the searchString field, so applyNewRegion's
        // update is seen only through the intent.
        lifecycleScope.launch {
            val currentSearchString: String = intent.getStringExtra("search_str") ?: ""
            // Worked example: a string with 7 '&' including "&secondary=" and none of the special
            // keys keeps 5 excluded, giving 7 - 5 = 2 shown filters.
            var excludedFiltersCount = 5
            if (currentSearchString.contains("242_")) {
                excludedFiltersCount++
            }
            if (currentSearchString.contains("in_radius")) {
                excludedFiltersCount++
            }
            if (currentSearchString.contains("247_")) {
                excludedFiltersCount++
            }
            if (currentSearchString.contains("209_f_")) {
                // Takes the single character right after "209_f_" (index + 6); getOrNull yields
                // null when the key ends the string.
                val fromValue = currentSearchString.getOrNull(currentSearchString.indexOf("209_f_") + 6)
                if (currentSearchString.contains("209_t_")) {
                    val toValue = currentSearchString.getOrNull(currentSearchString.indexOf("209_t_") + 6)
                    // Matching first characters of the from and to values exclude one more
                    // separator.
                    if (toValue != null && toValue == fromValue) {
                        excludedFiltersCount++
                    }
                } else if (fromValue != '4') {
                    excludedFiltersCount--
                }
            }
            // Without either key, one fewer separator is excluded; in the example above the count
            // would become 7 - 4 = 3.
            if (!currentSearchString.contains("&secondary=") && !currentSearchString.contains("&newbuildings=")) {
                excludedFiltersCount--
            }

            val totalFiltersCount =
                currentSearchString.count { it == '&' || it == ',' } - excludedFiltersCount
            // Zero or a negative total hides the badge.
            if (totalFiltersCount > 0) {
                binding.filterCounter.text = totalFiltersCount.toString()
                binding.filterCounter.show()
            } else {
                binding.filterCounter.hide()
            }
        }
    }

    override fun setViewBinding() {
        binding =
            ActivitySearchResultSecondaryRealtyV2Binding.inflate(layoutInflater)
    }

    private fun showFragment(fragmentType: FragmentType) {
        when (fragmentType) {
            FragmentType.MAP -> {
                // The map is built only once; later calls reuse the existing instance and only
                // change visibility.
                if (!::mapFragment.isInitialized) {
                    val originalSearchString = intent.getStringExtra("search_str")
                    // The map always gets "&withoutNewbuilds=1" appended; a missing search_str
                    // gives it an empty string instead.
                    val searchString =
                        originalSearchString?.plus("&withoutNewbuilds=1")
                            ?: ""
                    val operationTypeName =
                        intent.getStringExtra("operation_type_name") ?: getString(R.string.search)
                    mapFragment = MapboxMapFragment.newInstance(
                        searchString,
                        operationTypeName,
                        takeCityFromSearchString,
                        intent.getSerializableExtra("favourites_options") as? MapboxHelper.FavouritesOptions
                            ?: MapboxHelper.FavouritesOptions.SECONDARY_ONLY
                    )

                    // The add runs in its own transaction before the show/hide transaction below.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.root_container_search_result_secondary, mapFragment)
                        .commit()
                }

                // Hides the list if there is one and shows the map in a single commit.
                supportFragmentManager.beginTransaction().let { fragmentTransaction ->
                    listFragment?.let {
                        fragmentTransaction.hide(it)
                    }
                    fragmentTransaction.show(mapFragment).commit()
                }

                currentFragment = FragmentType.MAP
            }

            FragmentType.LIST -> {
                supportFragmentManager.beginTransaction().let { fragmentTransaction ->
                    if (isNeedRecreateListFragment) {
                        isNeedRecreateListFragment = false
                        val newListFragment =
                            SearchResultSecondaryRealtyV2Fragment.newInstance(
                                intent.extras?.apply {
                                    putBoolean("take_city_from_search_string", takeCityFromSearchString)
                                }
                            )
                        listFragment?.let {
                            fragmentTransaction.remove(it)
                        }
                        fragmentTransaction.add(
                            R.id.root_container_search_result_secondary, newListFragment)
                        listFragment = newListFragment
                        fragmentMediator = newListFragment as? SearchResultSecondaryRealtyV2FragmentMediator
                        // The bottom padding is set again for the new fragment's list when this
                        // transaction runs.
                        fragmentTransaction.runOnCommit { padListAboveBottomContainer() }
                    }

                    listFragment?.let {
                        // hide(mapFragment) needs the map to exist; the callers shown here reach
                        // this branch only from map mode.
                        fragmentTransaction.hide(mapFragment).show(it).commit()
                    }
                }

                currentFragment = FragmentType.LIST
            }
        }
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field's value after
     * showFragment has updated it.
     */
    private fun changeStateForCurrentFragment(currentFragment: FragmentType, withAppBarAnimation: Boolean) {
        showToolbar()

        // Collapses the app bar on every switch, with animation only when the user tapped the
        // switch.
        binding.appBarLayout.setExpanded(false, withAppBarAnimation)
        binding.bottomCounter.visibility =
            if (currentFragment != FragmentType.LIST) View.GONE else View.VISIBLE
        binding.buttonChangeView.text = if (currentFragment == FragmentType.LIST) {
            resources.getText(R.string.msg_search_result_secondary_on_map)
        } else {
            resources.getText(R.string.msg_search_result_secondary_on_list)
        }
    }

    override fun openMapFragment() {
        showFragment(FragmentType.MAP)
        // Switching at startup happens without app bar animation.
        changeStateForCurrentFragment(currentFragment, false)

        EventSender.send(
            Event527.Builder()
                .setActionBlock(Event527.ActionBlock.OPEN_ITEM_MAP.event)
                .setFormType(224)
                .build()
        )
    }

    override fun removeClickListenersForFilterAndSortBtn() {
        isInitClickListeners = false

        binding.buttonFilters.setOnClickListener(null)
        binding.buttonChangeView.setOnClickListener(null)
    }

    /**
     * Passing null keeps the cached count for that mode. The call does nothing before STARTED, and
     * a count of 0 leaves the previous subtitle in place.
     */
    override fun updateSubtitleCount(advertCount: Int?, isFromMap: Boolean) {
        if (isShowOnlyFavouritesOnMap) {
            binding.toolbarHeaderView.headerToolbarSubTitle.hide()
            return
        }
        // Updates that arrive while the activity is not at least STARTED are dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        val localAdvertsCount: Int =
            if (isFromMap) {
                // A map report of 1234 is stored in advertsCountMap, and a later map call with
                // null shows 1234 again.
                advertCount?.let {
                    advertsCountMap = it
                }
                advertsCountMap
            } else {
                advertCount?.let {
                    advertsCountList = it
                }
                advertsCountList
            }

        if (localAdvertsCount > 0) {
            setToolbarSubtitle(
                "${localAdvertsCount.getWithThousandSeparator()} ${resources.getQuantityString(R.plurals.proposals_plurals, localAdvertsCount)}"
            )
        }
    }

    /**
     * Always reports collapsed; this method and the three empty ones below are interface members
     * with no behaviour here.
     */
    override fun isSubscribeUiExpanded(): Boolean {
        return false
    }

    override fun setSubscribeUiState(isExpanded: Boolean) {

    }

    override fun onMapClicked() {

    }

    override fun onNewBottomSheetState(state: Int) {

    }

    override fun showTooltipIfNeeded() {

    }

    /**
     * Updates the search string in both the field and the intent, so that the recreated list
     * fragment and calculateFiltersCount see it. The list is rebuilt the next time it is shown.
     */
    override fun applyNewRegion(regionId: Int, cityId: Int) {
        searchString = applyNewRegionToSearchString(searchString, regionId, cityId)
        intent.putExtra("search_str", searchString)
        isNeedRecreateListFragment = true
        hideSubscribeUi()
    }

    /**
     * Called from onStart; the draw button is hidden only if mapFragment is a
     * MapUtilityButtonsFragmentHandler.
     */
    private fun setupUiComponentsOnlyFavourites() {
        if (isShowOnlyFavouritesOnMap) {
            binding.bottomContainer.hide()

            val buttonsHandler = mapFragment as? MapUtilityButtonsFragmentHandler
            buttonsHandler?.setDrawButtonVisibility(false)

            intent.getStringExtra("operation_type_name")?.let {
                // Passes true, so without a city name the title city comes from the search
                // string's city id.
                setToolbarTitle(it, true)
            }
        }
    }

    /**
     * Example: "state_id=5&city_id=7" splits on '&', and the first part containing "city_id" is
     * "city_id=7", which gives 7. No city part, or a value that is not a number, gives 10.
     */
    private fun getCityIdFromSearchStr(searchString: String): Int {
        val cityIdItem = searchString.split("&").firstOrNull {
            it.contains("city_id")
        } ?: return 10

        return cityIdItem.split("=")[1].toIntOrNull() ?: 10
    }

    /**
     * Example: "state_id=5&city_id=7&d_id=1:2&x=1" with region 10 and city 20 becomes
     * "state_id=10&city_id=20&&x=1", since the district part is removed but its leading '&' stays.
     */
    private fun applyNewRegionToSearchString(currentSearchString: String, regionId: Int, cityId: Int): String {
        val stateIdRegex = Regex("state_id=\\d+")
        val cityIdRegex = Regex("city_id=\\d+")
        val deleteDidRegex = Regex("d_id=(\\d+:?)*") // delete district id

        return currentSearchString.replace(stateIdRegex, "state_id=$regionId")
            .replace(cityIdRegex, "city_id=$cityId")
            .replace(deleteDidRegex, "")
    }

    /**
     * The answer comes back through the view model; the method string is passed through unchanged.
     */
    private fun checkIsSubscribeCreated(method: String) {
        val request = SearchResultSubscribeRequest.Builder()
            .setQuery(prepareSearchStringForSubscription(searchString))
            .build()
        viewModel.checkIsSubscribeCreated(userId, webClientID, request, method)
    }

    /**
     * Also clears isNeedShowSubscribeButton, so onOffsetChanged will not bring the button back.
     */
    fun hideSubscribeUi() {
        isNeedShowSubscribeButton = false
        binding.buttonSubscribe.hide()
    }

    fun showSubscribeUi() {
        isNeedShowSubscribeButton = true
        // While the float header is expanded the button stays hidden; onOffsetChanged shows it
        // once the compact header returns.
        if (!isHideToolbarView) {
            binding.buttonSubscribe.show()
        }
    }

    /**
     * Example: from last search, "a=1&with_last_id=1&with_max_realty_id=1" becomes "a=1"; the two
     * parameters are removed only when they appear together in that order.
     */
    private fun prepareSearchStringForSubscription(searchString: String): String {
        return if (fromLastSearch) {
            searchString.replace("&with_last_id=1&with_max_realty_id=1", "")
        } else {
            searchString
        }
    }

    internal fun createSubscribe() {
        // When offline, the no-internet screen opens and nothing is sent.
        if (NetworkMonitor.isOnline()) {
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

    internal fun showSubscribeCreatedMessage() {
        val builder = AlertDialog.Builder(this@SearchResultSecondaryRealtyV2Activity)
        builder.setTitle(getString(R.string.msg_search_result_subscribe_creation))
        builder.setMessage(getString(R.string.msg_search_result_subscribe_creation_description))
        builder.setPositiveButton(
            getString(R.string.action_search_result_subscribe_create)
        ) { _: DialogInterface?, _: Int ->
            EventSender.sendAnalytic("event_add_to_subscribe")
            // The analytics action block is 200 for a search from last searches and 202 for any
            // other.
            EventSender.send(
                Event510.Builder()
                    .setActionBlock(
                        if (fromLastSearch) 200
                        else 202
                    ).build()
            )

            createSubscribe()
        }
        builder.setNegativeButton(
            getString(R.string.action_search_result_subscribe_cancel)
        ) { _: DialogInterface?, _: Int -> }
        builder.create()
        builder.show()
    }

    internal fun showSubscribeSuccessfulMessage() {
        // The first successful subscription (the flag defaults to true) turns the flag off and
        // shows the onboarding; later ones show only a toast.
        if (sPref.getBoolean("is_show_subscribe_onboard_on_search", true)) {
            sPref.edit()
                .putBoolean("is_show_subscribe_onboard_on_search", false)
                .apply()
            openSubscribeOnboardScreen()
        } else {
            val message = getString(R.string.subscription_created_v2_title)
            showToast(message)
        }
    }

    internal fun showSubscribeErrorMessage() {
        val message = getString(R.string.msg_search_result_subscribe_creation_error)
        showToast(message)
    }

    internal fun showSubscribeExistMessage() {
        val builder = AlertDialog.Builder(this@SearchResultSecondaryRealtyV2Activity)
        builder.setMessage(getString(R.string.msg_search_result_subscribe_already_subscribed))
        builder.setPositiveButton(
            getString(R.string.action_search_result_go_to_section)
        ) { _: DialogInterface?, _: Int ->
            val intent = Intent("OPEN_FAVOURITES_ACTIVITY")
            // The implicit intent starts only if some activity resolves it, so a missing target
            // does not throw.
            val cs: ComponentName? = intent.resolveActivity(packageManager)
            if (cs != null) {
                intent.putExtra("target", 1)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }
        }
        builder.setNegativeButton(getString(R.string.action_search_result_subscribe_cancel), null)
        builder.create()
        builder.show()
    }

    internal fun showMessageSubscribeMaxCount() {
        // The dialog's callback opens the subscriptions screen; the tag is an empty string.
        SubscribeDialogV2 {
            openSubscribeScreen()
        }.show(supportFragmentManager, "")
    }

    fun openSubscribeScreen() {
        DeviceParams.openSubscriptions(this)
    }

    fun openSubscribeOnboardScreen() {
        val menuView = binding.bottomMenu.navigation
        val width: Int = menuView.width
        val menu = menuView.menu
        val itemMenuWidth = width / menu.size()

        // Puts the arrow under the centre of the second menu slot. Example: width 1000 with 5
        // items gives slots of 200, so an arrow 20 wide sits at 200 + 100 - 10 = 290, minus the
        // onboarding view's start margin.
        val thirdItemMenuCenter = itemMenuWidth + itemMenuWidth / 2 - binding.itemSubscribe.viewArrow.layoutParams.width / 2
        binding.itemSubscribe.viewArrow.setMargins(thirdItemMenuCenter - binding.itemSubscribe.root.marginStart ,
            0, 0, 0)

        showToolbar()
        // Both toolbars are shown so the onboarding is not hidden behind a collapsed header.
        fragmentMediator?.showToolbar(true)
        binding.itemSubscribe.root.visibility = View.VISIBLE

        animationScaleInOutActionNotepad()

        binding.itemSubscribe.closeItemSubscribe.setOnClickListener {
            stopAnimationAndCloseItemSubscribe()
        }
    }

    internal fun getUserCredential() {
        // Reads from the base class's shared preferences; a missing user gives id 0 and client id
        // "0".
        userId = sPref.getInt("user_id", 0)
        webClientID = sPref.getString("webClientID", "0") ?: "0"
    }

    private fun animationScaleInOutActionNotepad() {
        // Looks up the notepad icon inside the bottom navigation's menu view; if any step fails,
        // iconNotepad is null and no animation starts.
        val iconNotepad = (binding.bottomMenu.navigation.getChildAt(0) as? NavigationBarMenuView)
            ?.findItemView(R.id.action_notepad)
            ?.findViewById<ImageView>(R.id.navigation_bar_item_icon_view)
        // Scales from 1.0 to 1.3 around the icon's centre.
        val scaleOutAnim = ScaleAnimation(
            1.0f, 1.3f,
            1.0f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleOutAnim.duration = 100
        // Three repeats in REVERSE mode give four 100 ms passes (out, in, out, in), 400 ms in
        // total, and end at normal size.
        scaleOutAnim.repeatCount = 3
        scaleOutAnim.repeatMode = Animation.REVERSE
        scaleOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                lifecycleScope.launch {
                    // When the run ends, a coroutine hands the icon and animation to
                    // runActionNotepadScaleEnd.
                    runActionNotepadScaleEnd(this@SearchResultSecondaryRealtyV2Activity, iconNotepad, scaleOutAnim)
                }
            }
        })
        // Marks the onboarding as open, so stopAnimationAndCloseItemSubscribe knows to hide it.
        isNeedAnimationActionNotepad = true
        iconNotepad?.startAnimation(scaleOutAnim)
    }

    private fun stopAnimationAndCloseItemSubscribe() {
        // Does nothing unless the onboarding animation was started, so calls from hideToolbar and
        // the menu are harmless otherwise.
        if (isNeedAnimationActionNotepad) {
            binding.itemSubscribe.root.visibility = View.GONE
            isNeedAnimationActionNotepad = false
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val collapsedThreshold = (appBarLayout?.totalScrollRange?.toFloat()
            ?: 0f)
        // Example: with a scroll range of 200, an offset of -200 gives 1.0 (fully collapsed) and
        // -100 gives 0.5.
        val percentage: Float =
            abs(verticalOffset) / collapsedThreshold
        // A fully collapsed bar, or any offset in map mode, shows the compact header and restores
        // the subscribe button if it is wanted.
        if ((percentage == 1f && isHideToolbarView)
            || (currentFragment == FragmentType.MAP)
        ) {
            binding.toolbarHeaderView.root.visibility = View.VISIBLE
            binding.floatHeaderView.root.visibility = View.GONE
            if (isNeedShowSubscribeButton) {
                binding.buttonSubscribe.show()
            }
            isHideToolbarView = false
        } else if (percentage < 1f && !isHideToolbarView) {
            binding.toolbarHeaderView.root.visibility = View.GONE
            binding.floatHeaderView.root.visibility = View.VISIBLE
            binding.buttonSubscribe.hide()
            isHideToolbarView = !isHideToolbarView
        }
    }

    /**
     * Called by EventBus between the register in onCreate and the unregister in onDestroy; the
     * flag it sets changes back-button behaviour.
     */
    @Subscribe
    fun onEvent(event: MapV2Event) {
        isSelectedAdvertsOnMap = when (event) {
            is MapV2Event.RevertDataToStartState -> false
            is MapV2Event.SelectedAdvertsOnMap -> true
        }
    }

    override fun currentMenuItem(): Int {
        // Marks the main item as the current bottom menu item for this screen.
        return R.id.action_main
    }

    override fun showLoading() {
        binding.progressBar.show()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
    }

    override fun getSnackBarContainer(): ViewGroup {
        return binding.snackBarContainer
    }

    /**
     * Map-specific analytics use form type 226 with realty sale type 1, unlike the 224 used for
     * list actions.
     */
    private fun sendEvent527(actionBlock: Event527.ActionBlock) {
        EventSender.send(
            Event527.Builder()
                .setFormType(226)
                .setRealtySaleType(1)
                .setActionBlock(actionBlock.event)
                .build()
        )
    }
}
