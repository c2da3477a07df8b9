/*
 * Hosts the search results for new buildings, switching one container between a list fragment and
 * a lazily created map fragment. onCreate injects dependencies, wires the toolbar, the refresh
 * receiver and the search-form result launcher, then shows the list or the map depending on the
 * "target" extra. The fragments call back through the mediator interface to set the toolbar title
 * and subtitle counts, animate the toolbar and bottom bar, and attach the filter and view-switch
 * buttons. applyNewRegion rewrites the intent extras and only flags the list, so the next switch
 * back to the list rebuilds it from those extras. The query builder read from the
 * "query_variables" extra is also turned into a flat search string that the map fragment is
 * created with.
 */
package com.renvotix.dom.presentationlayer.activity.searchResultNewbuild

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
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.renvotix.common.NetworkMonitor
import com.renvotix.common.adapters.v2.interfaces.ViewedAdvertHandler
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.interfaces.search_result_newbuild.SearchResultNewbuildActivityFragmentMediator
import com.renvotix.common.interfaces.search_result_newbuild.SearchResultNewbuildFragmentMediator
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.hide
import com.renvotix.common.util.logE
import com.renvotix.common.util.sendPushNotificationClickEvent
import com.renvotix.common.util.show
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.extension.getWithThousandSeparator
import com.renvotix.core.domApi.queries.GetNewbuildsForSearchResultQuery
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.core_api.mediators.SearchResultNewbuildMediator
import com.renvotix.dom.BaseBottomNavigationActivity
import com.renvotix.dom.MainActivity
import com.renvotix.dom.PoproshaikaAlertDialogCreator
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.dataProviders.DeviceParams
import com.renvotix.dom.maps.mapbox.MapboxMapFragment
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity
import com.renvotix.dom.search_result_newbuild.presentation.view.SearchResultNewbuildFragment
import com.renvotix.dom.search_result_secondary_realty_v2.util.getCurrentCity
import com.renvotix.resources.databinding.ActivitySearchResultNewbuildBinding
import kotlinx.coroutines.launch
import kotlin.math.abs

class SearchResultNewbuildActivity :
    BaseBottomNavigationActivity<ActivitySearchResultNewbuildBinding>(),
    SearchResultNewbuildActivityFragmentMediator,
    ViewedAdvertHandler,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Last advert counts reported for the list and for the map, kept apart so switching views can
     * restore each subtitle without a new count.
     */
    private var advertsCountList = 0
    private var advertsCountMap = 0
    /**
     * The list is created in onCreate, but the map is created only on the first showFragment(MAP),
     * so code must check isInitialized before touching mapFragment.
     */
    private lateinit var listFragment: Fragment
    private lateinit var mapFragment: Fragment

    lateinit var viewedDao: ViewedDao
    /**
     * Cast of the current list fragment; reassigned whenever the list fragment is recreated, and
     * null if the fragment does not implement the mediator.
     */
    private var fragmentMediator: SearchResultNewbuildFragmentMediator? = null
    private var queryVariables: GetNewbuildsForSearchResultQuery.Builder? = null

    /**
     * Remembers which header is showing, so onOffsetChanged swaps the two headers only when the
     * collapse state changes.
     */
    private var isHideToolbarView: Boolean = false
    private var currentFragment: FragmentType = FragmentType.LIST

    /**
     * Both interpolators use a factor of 2.0 and are shared by all toolbar and bottom-bar
     * animations.
     */
    private val accelerateInterpolator = AccelerateInterpolator(2.0f)
    private val decelerateInterpolator = DecelerateInterpolator(2.0f)

    /**
     * Built by convertQueryVariablesToSearchString; passed to the map fragment when it is first
     * created.
     */
    override var searchStringForMap: String = ""
    private var isInitClickListeners: Boolean = false

    lateinit var searchResultNewbuildMediator: SearchResultNewbuildMediator

    /**
     * Set by applyNewRegion and consumed by the next showFragment(LIST), which then replaces the
     * list fragment.
     */
    private var isNeedRecreateListFragment = false

    private val refreshReceiverApp: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any matching local broadcast rebuilds the whole activity, so it reloads from its
            // current intent.
            recreate()
        }
    }

    private lateinit var searchFormActivityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewedDao and searchResultNewbuildMediator are
        // already set when anything below reads them.
        RiaApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        setupToolbar()
        initBroadcastReceiver()
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why this happens in onCreate.
        initActivityResultCallbacks()
        putContentUnderTransparentStatusBar()

        // Fills queryVariables and searchStringForMap before either fragment can ask for them.
        intent.extras?.let { bundle ->
            getDataFromBundle(bundle)
        }

        listFragment =
            searchResultNewbuildMediator.startFragment(
                R.id.search_results_container,
                supportFragmentManager,
                intent.extras,
            )

        fragmentMediator = listFragment as? SearchResultNewbuildFragmentMediator

        // With "target" equal to "map", the list fragment is still created, but the map is shown
        // and the list is hidden.
        if (intent.getStringExtra("target") == "map") {
            openMapFragment()
        } else {
            supportFragmentManager.beginTransaction().show(listFragment).commit()
        }

        if (intent.hasExtra("push_notification_click_event")) {
            sendPushNotificationClickEvent(intent)
        }

        if (intent.hasExtra("push_notification_r_metric")) {
            intent.getStringExtra("push_notification_r_metric")?.let {
                dataProvider.sendPushNotificationRMetric(it)
            }
        }
        calculateFiltersCount()

        // Before the first layout pass the bottom container has height 0. The listener removes
        // itself after the first pass, so the list padding is set once, from the measured height.
        binding.bottomContainer.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                @Suppress("DEPRECATION")
                override fun onGlobalLayout() {
                    binding.bottomContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    padListAboveBottomContainer()
                }
            }
        )

        PoproshaikaAlertDialogCreator.showIfNeeded(this)
    }

    /**
     * Adds the bottom container height as bottom padding and turns off clipToPadding, so the last
     * rows can scroll above the overlaid bottom bar and are not hidden under it. Example: a
     * container 120 px high gives a bottom padding of 120. Does nothing if the mediator is null or
     * returns no RecyclerView.
     */
    private fun padListAboveBottomContainer() {
        fragmentMediator?.getRecyclerView()
            ?.let { recyclerView ->
                val paddingBottom = binding.bottomContainer.height
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    paddingBottom
                )
                recyclerView.clipToPadding = false
            }
    }

    /**
     * When the search form returns RESULT_OK, this activity closes and a fresh instance starts
     * with the returned extras, so the whole result screen reloads with the new filters. On any
     * other result code the current screen stays as it is.
     */
    private fun initActivityResultCallbacks() {
        searchFormActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()

                val intent = Intent(this, SearchResultNewbuildActivity::class.java)
                result.data?.let {
                    intent.putExtras(it)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Only runs on API 23 and above. The status bar becomes transparent with dark icons, and the
     * collapsing toolbar gets the status-bar inset as its top padding, so its content starts below
     * the icons.
     */
    private fun putContentUnderTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val compatWindow = WindowInsetsControllerCompat(window, binding.rootContainer)
            window.statusBarColor = Color.TRANSPARENT
            compatWindow.isAppearanceLightStatusBars = true
            binding.rootContainer.fitsSystemWindows = false
            ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbar) { v, insets ->
                v.setPadding(
                    v.paddingLeft,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                    v.paddingRight,
                    v.paddingBottom
                )
                // Returns the insets unconsumed, so child views still receive them.
                insets
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initBroadcastReceiver, which is called from onCreate.
        unregisterReceiver(refreshReceiverApp)
    }

    /**
     * Both numbers go through getWithThousandSeparator and fill the two placeholders of
     * msg_search_result_from_v2.
     */
    override fun setBottomCounter(count: Int, allCount: Int) {
        val newBottomCounterText = getString(
            R.string.msg_search_result_from_v2,
            getWithThousandSeparator(count),
            getWithThousandSeparator(allCount)
        )
        binding.bottomCounter.text = newBottomCounterText
    }

    override fun hideBottomCounter() {
        binding.bottomCounter.hide()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * In map mode, back returns to the list and the activity stays open. When this is the task
     * root, MainActivity is started first so that something remains after this screen closes.
     */
    override fun onBackPressed() {
        if (currentFragment == FragmentType.MAP) {
            showFragment(FragmentType.LIST)
        } else {
            if (isTaskRoot) {
                startActivity(Intent(this, MainActivity::class.java))
                super.onBackPressed()
            } else {
                finish()
                super.onBackPressed()
            }
        }
    }

    /**
     * Appends the current city, or default_city_name when the city name is empty. Example: title
     * "Newbuilds" with city "" gives "Newbuilds, " followed by the default city name. The same
     * text goes to both the pinned header and the floating header.
     */
    override fun setToolbarTitle(title: String, takeCityFromSearchString: Boolean) {
        val city = getCurrentCity(this).cityName
        val city_postfix = if (city.isNotEmpty()) ", $city" else ", ${getString(R.string.default_city_name)}"

        binding.toolbarHeaderView.headerToolbarTitle.text = "$title$city_postfix"
        binding.floatHeaderView.collapsingToolbarHead.setTitle("$title$city_postfix")
    }

    fun setToolbarSubtitle(subtitle: String) {
        binding.toolbarHeaderView.headerToolbarSubTitle.text = subtitle
        binding.floatHeaderView.collapsingToolbarHead.setSubTitle(subtitle)
    }

    override fun showToolbar() {
        binding.appBarLayout.animate().translationY(0f).interpolator = decelerateInterpolator
        binding.buttonSubscribe.animate().translationY(0f).interpolator = decelerateInterpolator
        binding.bottomContainer.animate().translationY(0f).interpolator = decelerateInterpolator
    }

    /**
     * The app bar slides up by its own height and the subscribe button by the toolbar height. The
     * bottom container slides down by the bottom navigation height. showToolbar moves all three
     * back to translation 0.
     */
    override fun hideToolbar() {
        val transBottomMenu = binding.bottomMenu.navigation.height.toFloat()
        binding.appBarLayout.animate().translationY(-binding.appBarLayout.height.toFloat())
            .interpolator = accelerateInterpolator
        binding.buttonSubscribe.animate().translationY(-binding.toolbar.height.toFloat())
            .interpolator = accelerateInterpolator
        binding.bottomContainer.animate().translationY(transBottomMenu).interpolator =
            accelerateInterpolator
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

    override fun onMapClicked() {}

    /**
     * The flag keeps repeated calls from re-binding the listeners.
     * removeClickListenersForFilterAndSortBtn clears it, so the next call binds again.
     */
    override fun setClickListenersForFilterAndSortBtn() {
        if (!isInitClickListeners) {
            isInitClickListeners = true
            if (!binding.bottomCounter.isVisible && (currentFragment == FragmentType.LIST)) {
                binding.bottomCounter.show()
            }

            // The search form is launched for a result; its answer is handled by the launcher
            // registered in initActivityResultCallbacks. The map analytics below are sent whether
            // or not the device is online.
            binding.buttonFilters.setOnClickListener {
                if (NetworkMonitor.isOnline()) {
                    EventSender.sendAnalytic("event_go_to_search_filter_newbuild")

                    val intent = Intent(this, SearchFormV3Activity::class.java)
                    intent.putExtra("from_newbuild", true)
                    intent.putExtra("start_for_result", true)
                    searchFormActivityResultLauncher.launch(intent)
                } else {
                    DeviceParams.startNoInternetActivity(this)
                }
                if (currentFragment == FragmentType.MAP) {
                    EventSender.sendAnalytic("map_sr_newbuild_filter_click")
                    sendEvent527(Event527.ActionBlock.MAP_FILTER)
                }
            }
            // Switches to the other view, then calls updateSubtitleCount with null so the subtitle
            // shows the count last stored for that view. It then refreshes the app bar, counter
            // and button label for the new currentFragment.
            binding.buttonChangeView.setOnClickListener {
                when (currentFragment) {
                    FragmentType.MAP -> {
                        showFragment(FragmentType.LIST)
                        updateSubtitleCount(null, false)
                        EventSender.sendAnalytic("map_sr_newbuild_listings_click")
                        sendEvent527(Event527.ActionBlock.MAP_CARDS)
                    }
                    FragmentType.LIST -> {
                        showFragment(FragmentType.MAP)
                        updateSubtitleCount(null, true)
                        EventSender.sendAnalytic("event_go_to_map_button_newbuild")
                    }
                }
                changeStateForCurrentFragment(currentFragment, true)
            }
        }
    }

    /**
     * Used from onCreate when "target" is "map", and also through the mediator. The app bar
     * collapses without animation.
     */
    override fun openMapFragment() {
        showFragment(FragmentType.MAP)
        changeStateForCurrentFragment(currentFragment = currentFragment, false)
    }

    /**
     * Does nothing before the activity is STARTED, and in that case the passed count is not stored
     * either. A null count reuses the stored value for that view. Example: (1500, true) stores
     * 1500 as the map count and sets the subtitle to the formatted 1500 plus the proposals_plurals
     * form for 1500; a count of 0 clears the subtitle.
     */
    override fun updateSubtitleCount(advertCount: Int?, isFromMap: Boolean) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            var count = 0
            if (isFromMap) {
                if (advertCount != null) {
                    advertsCountMap = advertCount
                }
                count = advertsCountMap
            } else {
                if (advertCount != null) {
                    advertsCountList = advertCount
                }
                count = advertsCountList
            }
            if (count > 0) {
                val countStr = getWithThousandSeparator(count)
                val textCount = resources.getQuantityString(R.plurals.proposals_plurals, count)
                setToolbarSubtitle("${countStr} ${textCount}")
            } else {
                setToolbarSubtitle("")
            }
        }
    }

    /**
     * Writes the new city, region and an empty district list into the query builder and the intent
     * extras, and rebuilds the map search string. The list is not rebuilt here; only the flag is
     * set. If queryVariables is null the builder step is skipped, but the extras are still
     * written.
     */
    override fun applyNewRegion(regionId: Int, cityId: Int) {
        queryVariables?.apply {
            cityIds(listOf(cityId))
            stateId(regionId)
            districtId(listOf())
        }
        intent.putExtra("query_variables", SocketClient.gson.toJson(queryVariables))
        intent.putExtra("city_id", cityId)
        intent.putExtra("state_id", regionId)
        searchStringForMap = convertQueryVariablesToSearchString(queryVariables)
        isNeedRecreateListFragment = true
    }

    /**
     * showFragment(LIST) is only reached from map mode, and entering map mode always initializes
     * mapFragment first, so hide(mapFragment) below has a fragment to hide.
     */
    private fun showFragment(fragmentType: FragmentType) {
        when (fragmentType) {
            FragmentType.MAP -> {
                if (!::mapFragment.isInitialized) {
                    mapFragment =
                        MapboxMapFragment.newInstance(
                            searchStringForMap,
                            intent.getStringExtra("operation_type_name") ?: getString(R.string.search),
                            false,
                            MapboxHelper.FavouritesOptions.NEWBUILD_ONLY
                        )
                    // The first time, the map fragment is added in its own transaction and then
                    // shown in a second one, while the list is hidden.
                    supportFragmentManager.beginTransaction()
                        .add(
                            R.id.search_results_container,
                            mapFragment
                        ).commit()
                }
                supportFragmentManager.beginTransaction().show(mapFragment).hide(listFragment)
                    .commit()
                currentFragment = FragmentType.MAP
            }

            FragmentType.LIST -> {
                val fragmentList = supportFragmentManager.beginTransaction()
                // Recreating reads intent.extras, which applyNewRegion updated, so the new list
                // fragment queries the new region. The remove, add and show happen in one
                // transaction, and the padding is reapplied after commit because it belongs to the
                // old RecyclerView.
                if (isNeedRecreateListFragment) {
                    isNeedRecreateListFragment = false
                    fragmentList.remove(listFragment)
                    listFragment =
                        SearchResultNewbuildFragment.newInstance(
                            intent.extras
                        )
                    fragmentMediator = listFragment as? SearchResultNewbuildFragmentMediator
                    fragmentList.runOnCommit { padListAboveBottomContainer() }

                    fragmentList.add(
                        R.id.search_results_container,
                        listFragment
                    )
                }
                fragmentList.hide(mapFragment).show(listFragment).commit()
                currentFragment = FragmentType.LIST
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. Callers pass the field after showFragment
     * has already updated it.
     */
    private fun changeStateForCurrentFragment(
        currentFragment: FragmentType,
        withAppBarAnimation: Boolean
    ) {
        showToolbar()
        // Collapses the app bar after each view switch. The animation is on for the button switch
        // and off for openMapFragment.
        binding.appBarLayout.setExpanded(false, withAppBarAnimation)
        // The bottom counter is visible only in list mode. The button label is
        // msg_search_result_secondary_on_map in list mode and msg_search_result_secondary_on_list
        // in map mode.
        binding.bottomCounter.visibility = if (currentFragment != FragmentType.LIST) View.GONE else View.VISIBLE
        binding.buttonChangeView.text = if (currentFragment == FragmentType.LIST) {
            resources.getText(R.string.msg_search_result_secondary_on_map)
        } else {
            resources.getText(R.string.msg_search_result_secondary_on_list)
        }
    }

    override fun removeClickListenersForFilterAndSortBtn() {
        isInitClickListeners = false
        binding.buttonFilters.setOnClickListener(null)
        binding.buttonChangeView.setOnClickListener(null)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Registers this activity so that scrolling the app bar drives onOffsetChanged.
        binding.appBarLayout.addOnOffsetChangedListener(this)
        binding.collapsingToolbar.title = " "
    }

    private fun initBroadcastReceiver() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver; only
        // broadcasts with this action from the app itself reach it.
        ContextCompat.registerReceiver(this, refreshReceiverApp, IntentFilter("com.renvotix.dom.ACTION_REFRESH"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Counts '&', ',' and ':' in the "search_str" extra and subtracts a base count of 5. The base
     * goes up by one for each of "242_" and "247_" and down by one when neither "&secondary=" nor
     * "&newbuildings=" appears.
     */
    private fun calculateFiltersCount() {
        lifecycleScope.launch {
            val searchStr = intent.getStringExtra("search_str") ?: ""
            var excludedFiltersCount = 5
            // Example: a string containing "242_", "247_" and "&secondary=" with 9 separators
            // gives 9 - 7 = 2, so the badge shows "2".
            if (searchStr.contains("242_")) excludedFiltersCount++
            if (searchStr.contains("247_")) excludedFiltersCount++
            if (!searchStr.contains("&secondary=") && !searchStr.contains("&newbuildings=")) excludedFiltersCount--

            val filtersCount = searchStr.count { it == '&' || it == ',' || it == ':' } - excludedFiltersCount
            // An empty or missing string gives 0 - 4 = -4, so the badge stays hidden.
            if (filtersCount > 0) {
                binding.filterCounter.setText(filtersCount.toString())
                binding.filterCounter.show()
            } else {
                binding.filterCounter.hide()
            }
        }
    }

    override fun checkViewedExist(advertId: Int, itemType: Int): Boolean {
        // Passes straight to the DAO and runs on the calling thread.
        return viewedDao.checkViewedExist(advertId, itemType)
    }

    override fun setViewBinding() {
        binding = ActivitySearchResultNewbuildBinding.inflate(layoutInflater)
    }

    override fun registerBottomMenuListener() {
        binding.bottomMenu.navigation.setOnItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        super.onNavigationItemSelected(item)
        // Returns true for every item, whatever the base class did with it.
        return true
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The ratio of collapse: a totalScrollRange of 200 with offset -200 gives 1.0, and offset
        // -100 gives 0.5.
        val percentage = abs(verticalOffset) / (appBarLayout?.totalScrollRange?.toFloat() ?: 0f)
        // && binds tighter than ||, so in map mode this branch runs on every offset change; in list
        // mode it runs only when fully collapsed while the flag is set. If totalScrollRange is 0
        // the ratio is NaN and neither percentage test holds.
        if (percentage == 1f && isHideToolbarView || currentFragment == FragmentType.MAP) { // стал видимым коллапсинг
            binding.toolbarHeaderView.root.visibility = View.VISIBLE
            binding.floatHeaderView.root.visibility = View.GONE

            // The flag is cleared so each branch fires once per crossing of the fully-collapsed
            // point, not on every scroll pixel.
            isHideToolbarView = false
        } else if (percentage < 1f &&
                   !isHideToolbarView) { // стал видимым плавающий в верху в пределах видимости тулбар
            binding.toolbarHeaderView.root.visibility = View.GONE
            binding.floatHeaderView.root.visibility = View.VISIBLE
            binding.buttonSubscribe.hide()

            // This branch requires the flag to be false, so the toggle always sets it to true.
            isHideToolbarView = !isHideToolbarView
        }
    }

    /**
     * If parsing fails, the error is only logged, and queryVariables and searchStringForMap keep
     * their previous values. A missing key parses the default "".
     */
    private fun getDataFromBundle(bundle: Bundle) {
        try {
            queryVariables = SocketClient.gson.fromJson(
                bundle.getString("query_variables", ""),
                GetNewbuildsForSearchResultQuery.Builder::class.java
            )
            searchStringForMap = convertQueryVariablesToSearchString(queryVariables)
        } catch (e: Exception) {
            logE("SearchResultNewbuildAct", e.toString())
        }
    }

    /**
     * Returns "" when the builder is null. Otherwise it always starts with the fixed operation,
     * category and catalog pairs, then the state id, then the first city id, or the state id when
     * the city list is null. After that come optional districts joined by ':' and a "&ch=" group
     * of comma-separated codes.
     */
    private fun convertQueryVariablesToSearchString(queryVariables: GetNewbuildsForSearchResultQuery.Builder?): String {
        val sb = StringBuilder()
        queryVariables?.let {
            val searchParameters = it.build().variables()
            sb.append("operation_type=1&category=1")
            sb.append("&")
            sb.append("isNewbuildCatalog=1&isCatalog=1")
            sb.append("&state_id=")
            sb.append(searchParameters.stateId().value)
            sb.append("&city_id=")
            val cityId = searchParameters.cityIds().value?.first() ?: searchParameters.stateId().value
            sb.append(cityId)

            val districtId = searchParameters.districtId().value
            // Null and empty district lists both skip the d_id pair.
            if (districtId.isNullOrEmpty().not()) {
                sb.append("&d_id=")
                sb.append(districtId?.joinToString(":"))
            }

            sb.append("&ch=")
            // Rooms, area and price bounds are added only when they are non-null and non-zero.
            // Example: state 10, cities [5], currency 0, roomsMin 2 and no price bounds give
            // "...&state_id=10&city_id=5&ch=242_240,209_f_2,247_252".
            sb.append("242_${if (searchParameters.currencyId().value == 0) "240" else "239"}")
            if (searchParameters.roomsMin().value != null && searchParameters.roomsMin().value != 0) {
                sb.append(",209_f_${searchParameters.roomsMin().value}")
            }
            if (searchParameters.roomsMax().value != null && searchParameters.roomsMax().value != 0) {
                sb.append(",209_t_${searchParameters.roomsMax().value}")
            }
            if (searchParameters.areaMin().value != null && searchParameters.areaMin().value != 0) {
                sb.append(",214_f_${searchParameters.areaMin().value}")
            }
            if (searchParameters.areaMax().value != null && searchParameters.areaMax().value != 0) {
                sb.append(",214_t_${searchParameters.areaMax().value}")
            }
            var shouldUseDivideParam = false
            if (searchParameters.priceMin().value != null && searchParameters.priceMin().value != 0) {
                sb.append(",234_f_${searchParameters.priceMin().value}")
                shouldUseDivideParam = true
            }
            if (searchParameters.priceMax().value != null && searchParameters.priceMax().value != 0) {
                sb.append(",234_t_${searchParameters.priceMax().value}")
                shouldUseDivideParam = true
            }
            // "247_253" is used only when at least one price bound was added and priceType is 0.
            // Every other case gets "247_252".
            if (shouldUseDivideParam && (searchParameters.priceType().value == 0)) {
                sb.append(",247_253")
            } else {
                sb.append(",247_252")
            }
        }

        return sb.toString()
    }

    /**
     * Sends Event527 with fixed form type 226 and sale type 2; only the action block changes
     * between calls.
     */
    private fun sendEvent527(actionBlock: Event527.ActionBlock) {
        EventSender.send(
            Event527.Builder()
                .setFormType(226)
                .setRealtySaleType(2)
                .setActionBlock(actionBlock.event)
                .build()
        )
    }

    override fun currentMenuItem(): Int {
        return R.id.action_main
    }

    override fun getFormTypeByMenuItemId(menuItemId: Int): Int {
        // Returns 230 for every menu item id.
        return 230
    }

    override fun showTooltipIfNeeded() {}

    enum class FragmentType {
        MAP, LIST
    }
}
