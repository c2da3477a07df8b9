/*
 * Shows a property search on a Mapbox map and keeps the chosen region, the advert count and the
 * toolbar in step with where the user looks. onCreate sets up preferences, the geocoder, the GPS
 * helper, the EventBus subscription and the favourites receiver. onCreateView reads the arguments
 * and parses the query string to fix the starting city and region. onViewCreated then hands the
 * map to MapboxHelper and asks DomDataProvider for city coordinates and the advert count, passing
 * this fragment as the callback. Answers come back through the overridden handler methods, and
 * camera moves feed reverse geocoding that can switch the region and rewrite the search string.
 */
package com.renvotix.dom.maps.mapbox

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultCaller
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.renvotix.common.eventBus.MapV2Event
import com.renvotix.common.eventBus.PublishEvent
import com.renvotix.common.events.Event527
import com.renvotix.common.events.Event54
import com.renvotix.common.events.EventSender
import com.renvotix.common.googleMap.mapV2.MapUtilityButtonsActivityHandler
import com.renvotix.common.googleMap.mapV2.MapUtilityButtonsFragmentHandler
import com.renvotix.common.googleMap.mapV2.MapV2FragmentHandler
import com.renvotix.common.interfaces.SearchResultActivityFragmentMediator
import com.renvotix.common.location.GPSTracker
import com.renvotix.common.location.GPSTrackerCallback
import com.renvotix.common.location.GPSTrackerHelper
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.MapboxHelper.FavouritesOptions
import com.renvotix.common.util.MapboxHelper.MapFromPage
import com.renvotix.common.util.getValuesFromUrl
import com.renvotix.common.util.hide
import com.renvotix.common.util.logE
import com.renvotix.common.util.show
import com.renvotix.common.util.extension.setBottomMargin
import com.renvotix.common.util.extension.toPx
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.composesystem.element.tooltip.AnimatedTooltip
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.maps.MapNotAvailableFragment
import com.renvotix.dom.maps.ViewNewbuildOnMapFragment
import com.renvotix.dom.maps.googleMap.MapToApiCallbackHandler
import com.renvotix.dom.maps.viewAdvertOnMap.ViewAdvertOnMapFragment
import com.renvotix.resources.databinding.FragmentMapV2Binding
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MapboxMapFragment : Fragment(), GPSTrackerCallback, MapToApiCallbackHandler,
    MapV2FragmentHandler, MapUtilityButtonsFragmentHandler, MapboxMapTooltipHandler {
    companion object {
        /**
         * Packs the inputs into the fragment arguments so they survive recreation; onCreateView
         * reads them back under the same keys. fromPage may be null, and onCreateView's safe cast
         * then yields null.
         */
        @JvmStatic
        fun newInstance(
            searchString: String,
            operationTypeName: String,
            regionFromSearchString: Boolean,
            favouritesOptions: FavouritesOptions = FavouritesOptions.WITHOUT_FAVOURITES,
            fromPage: MapFromPage? = null
        ): Fragment =
            MapboxMapFragment().apply {
                arguments = Bundle().apply {
                    putString("search_str", searchString)
                    putString("operation_type_name", operationTypeName)
                    putBoolean(
                        "region_from_search_string",
                        regionFromSearchString
                    )
                    putSerializable(
                        "favourites_options", favouritesOptions
                    )
                    putSerializable("from", fromPage)
                }
            }
    }

    /**
     * Held inside a Compose mutableStateOf (tooltipState), so replacing the copy recomposes the
     * tooltip content built in showTooltipSelect3dBuildingIfNeeded.
     */
    private data class TooltipState(
        val tooltipSelect3dBuildingShown: Boolean = false
    )

    @Inject
    lateinit var domDataProvider: DomDataProvider

    /**
     * A SupervisorJob, so a failing geocoding child does not cancel the job itself;
     * prepareRegionNameToolbarTitle cancels only its children, and onDestroy cancels it outright.
     */
    private var geocoderJob: CompletableJob = SupervisorJob()
    private lateinit var sPrefDomSearch: SharedPreferences
    private lateinit var binding: FragmentMapV2Binding
    private lateinit var geocoder: Geocoder
    /**
     * 10 is the fallback for both ids; getRegionAndCityForMap also restores it whenever the region
     * resolves to 0.
     */
    private var cityId = 10
    private var regionId = 10
    /**
     * Region that was current when the search string was last rebuilt; updateCityNameToolbarTitle
     * compares an incoming region against it to decide between the original and a rebuilt query.
     */
    private var regionIdStartFragment = 10
    private var operationTypeName: String = ""
    private var regionName: String = ""
    private var searchString: String = ""
    private var resultSearchStr: String = ""
    /**
     * Query parameters with every location pair removed, each prefixed with "&";
     * updateCityNameToolbarTitle appends a new state_id and city_id to it.
     */
    private var searchStrWithoutLocations: String = ""
    private var totalMapAdvertsCountInRegion: Int = 0
    private var regionFromSearchString = false
    private var startTime: Long = 0L
    private var mapWithRealtyAggregation = false
    /**
     * Set while the fragment is hidden, because onHiddenChanged has already sent the visit time;
     * onStop then skips a second send for the same visit.
     */
    private var eventVisitTimeSentBeforePause = false

    private lateinit var gpsTrackerHelper: GPSTrackerHelper
    private var activityFragmentMediator: SearchResultActivityFragmentMediator? = null

    private var isDesignV3SearchResult = false
    private var mapboxMap: MapboxMap? = null
    private var mapboxHelper: MapboxHelper? = null

    private var newbuildsOnly = false
    private var drawnOnMap = false

    private var tooltipState = mutableStateOf(TooltipState())

    private var favouritesOptions = FavouritesOptions.WITHOUT_FAVOURITES

    /**
     * Registered in onCreate for the two notepad add/remove actions and unregistered in onDestroy.
     * It does nothing until setupMapboxMap has created the helper.
     */
    private val refreshFavouritesOnMapReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            mapboxHelper?.refreshFavouritesSource()
        }
    }

    // keeps the search parameters except the location ones
    private fun prepareSearchString() {
        // Index 0 is skipped, so whatever precedes the first "&" is dropped. Segments are filtered
        // by substring, so a key that merely contains "d_id" is removed as well. Example:
        // "a=1&city_id=5&price=3&d_id=2" gives "&price=3".
        val ss = searchString.split("&").toMutableList()
        val sb = StringBuilder()

        for (i in 1 until ss.size) {
            if (!ss[i].contains("city_id") && !ss[i].contains("state_id") && !ss[i].contains("d_id")) {
                if (ss[i].isNotEmpty()) {
                    sb.append("&").append(ss[i])
                }
            }
        }
        searchStrWithoutLocations = sb.toString()
        resultSearchStr = searchString
    }

    /**
     * Called when the region changes, so that districts, metro and complexes from the old region
     * are not kept for the new one.
     */
    private fun clearDistrictFromSpref() {
        with(sPrefDomSearch.edit()){
            remove("district_ids")
            remove("district_names")
            remove("district_obj")
            remove("metro_obj")
            remove("complex_obj")
            apply()
        }
    }

    private fun saveRegionIDAndRegionNameToSPref(regionID: Int, regionName: String, cityName: String) {
        with(sPrefDomSearch.edit()) {
            putInt("region_id", regionID)      //сохраняем регион
            putString("region_name", regionName) //сохраняем название региона

            // The region id is also written as city_id, and the city name is reused as the
            // autocomplete text, so the search form opens on the region chosen here.
            putInt("city_id", regionID)
            putString("city_name", cityName)

            putString("autocomplete_text", cityName)

            apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything touches domDataProvider. onCreate must also precede
        // onCreateView, which reads sPrefDomSearch in getRegionAndCityForMap.
        RiaApplication.component.inject(this)
        initGpsTracker()
        sPrefDomSearch = requireContext().getSharedPreferences("dom_search", Context.MODE_PRIVATE)
        geocoder = Geocoder(requireContext(), LocaleProvider.userLocale)
        // Null when the host activity does not implement the mediator; every later use goes
        // through ?. so the map still works without it.
        activityFragmentMediator = requireActivity() as? SearchResultActivityFragmentMediator
        EventBus.getDefault().register(this)

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            requireContext(), refreshFavouritesOnMapReceiver, IntentFilter().apply {
                addAction("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_NEWBUILD")
                addAction("com.renvotix.dom.ACTION_ADD_REMOVE_NOTEPAD_SECONDARY_REALTY")
            }, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMapV2Binding.inflate(inflater, container, false)
        this.binding = binding
        arguments?.let {
            searchString = it.getString("search_str", "")
            operationTypeName = it.getString("operation_type_name", "")
            regionFromSearchString = it.getBoolean(
                "region_from_search_string", false
            )

            // The serializable is type-checked rather than cast, so a missing or foreign value
            // falls back to WITHOUT_FAVOURITES instead of throwing.
            this@MapboxMapFragment.arguments?.let { args ->
                this.favouritesOptions = args.getSerializable("favourites_options")
                    ?.let {
                        if (it is FavouritesOptions) it else null
                    } ?: FavouritesOptions.WITHOUT_FAVOURITES
            }
        }
        isDesignV3SearchResult = FirebaseRemoteConfig.getInstance().getBoolean("design_v3_search_result")
        // The order matters: newbuildsOnly, the ids and the aggregation flag must be set before
        // prepareSearchString and before setupMapboxMap in onViewCreated reads them.
        newbuildsOnly = checkNewbuildsOnly()
        val queryMap = getValuesFromUrl(searchString)
        getRegionAndCityForMap(queryMap)
        mapWithRealtyAggregation = mapWithRealtyAggregation(queryMap)
        prepareSearchString()

        val from = arguments?.getSerializable("from") as? MapboxHelper.MapFromPage
        // FAVORITE takes precedence over newbuildsOnly in choosing the screen event. The analytics
        // run on every view creation, not once per fragment.
        EventSender.sendAnalytic(
            if (from == MapFromPage.FAVORITE) {
                "notepad_map_view"
            } else if (newbuildsOnly) {
                "map_sr_newbuild_view"
            } else "activity_map_page_general"
        )
        if (from == MapboxHelper.MapFromPage.FAVORITE) {
            EventSender.send(
                Event54.Builder()
                    .setFormType(226)
                    .setRefferalId(36)
                    .build()
            )
        } else {
            EventSender.send(
                Event54.Builder()
                    .setFormType(226)
                    .setRealtySaleType(if (newbuildsOnly) 2 else 1)
                    .setRefferalId(if (newbuildsOnly) 40 else 31)
                    .build()
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupProgressUi()
        setupFrameForDrawMargin()
        // The spinner shows only while setupMapboxMap runs, which hides it again. Later data
        // requests show it again where they start.
        showLoading()
        setupMapboxMap()
    }

    override fun onResume() {
        super.onResume()
        resetStartTime()
    }

    override fun onStop() {
        super.onStop()
        // Visits that ended with the fragment hidden were already reported in onHiddenChanged.
        if (!eventVisitTimeSentBeforePause) {
            sendEventVisitTime()
        }
    }

    override fun onDestroy() {
        geocoderJob.cancel()
        EventBus.getDefault().unregister(this)
        // Pairs with the registrations in onCreate. Leaving either out would leave the receiver or
        // subscriber bound to a destroyed fragment.
        requireContext().unregisterReceiver(refreshFavouritesOnMapReceiver)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            sendEventVisitTime()
        } else {
            resetStartTime()
        }
        eventVisitTimeSentBeforePause = hidden
    }

    private fun sendEventVisitTime() {
        val event =
            if (newbuildsOnly) "map_sr_newbuild_time" else "map_sr_realty_time"
        // Elapsed time since the last resetStartTime from onResume or from being shown again. It
        // is converted to Int before dividing by 1000, so 65400 ms is reported as 65 seconds.
        val time = System.currentTimeMillis() - startTime
        val bundle = Bundle().apply {
            putInt("value", time.toInt() / 1000)
        }
        EventSender.sendAnalytic(event, bundle)
    }

    override fun setDrawButtonVisibility(isVisible: Boolean) {
        binding.btnDraw.isVisible = isVisible
    }

    override fun setMyLocationButtonVisibility(isVisible: Boolean) {
        binding.btnMyLocation.isVisible = isVisible
    }

    private fun resetStartTime() {
        startTime = System.currentTimeMillis()
    }

    private fun checkNewbuildsOnly(): Boolean {
        // A plain substring test, so both flags must appear adjacent and in this order.
        // "isCatalog=1&isNewbuildCatalog=1" yields false.
        return searchString.contains("isNewbuildCatalog=1&isCatalog=1")
    }

    private fun getRegionAndCityForMap(queryMap: Map<String, String>) {
        // Trace of the query branch: city_id=5 alone gives city 5 and region 5; state_id=3 alone
        // gives 3 for both; both present keep their own values; neither leaves the current ids. A
        // non-numeric value becomes null through toIntOrNull and is ignored.
        if (regionFromSearchString) {
            try {
                val cityIdNew = queryMap["city_id"]?.toIntOrNull()
                val regionIdNew = queryMap["state_id"]?.toIntOrNull()
                if (cityIdNew != null) {
                    cityId = cityIdNew
                    if (regionIdNew == null) {
                        regionId = cityIdNew
                    }
                }
                if (regionIdNew != null) {
                    regionId = regionIdNew
                    if (cityIdNew == null) {
                        cityId = regionIdNew
                    }
                }
            } catch (e: Exception) {
                //noop
            }
        } else {
            // Preferences default to 0, and a region of 0 is caught just below and reset to 10
            // with the default region name.
            cityId = sPrefDomSearch.getInt("city_id", 0)
            regionId = sPrefDomSearch.getInt("region_id", 0)
            regionName = sPrefDomSearch.getString("region_name", "") ?: ""
        }
        if (regionId == 0) {
            cityId = 10
            regionId = 10
            regionName =
                requireContext().getString(R.string.default_region_name)
        }
        // Records the starting region so that updateCityNameToolbarTitle can recognise a later
        // change.
        regionIdStartFragment = regionId
    }

    fun showLoading() {
        binding.progressBinding.progress.show()
    }

    override fun hideLoading() {
        binding.progressBinding.progress.hide()
    }

    override fun showSelectedSecondaryRealty(realtyIds: List<Int>) {
        ViewAdvertOnMapFragment.newInstance(realtyIds)
            .show(requireActivity().supportFragmentManager, ViewAdvertOnMapFragment::class.simpleName)
    }

    override fun showSelectedNewbuild(newbuildId: Int) {
        ViewNewbuildOnMapFragment.newInstance(newbuildId)
            .show(requireActivity().supportFragmentManager, ViewNewbuildOnMapFragment::class.simpleName)
    }

    override fun revertDataToStartState(isFromMapFragment: Boolean) {
        drawnOnMap = false
        // Undoes what drawButtonClickListener set: the icon returns to its default, touches stop
        // reaching the draw frame, and the next pencil click starts a new drawing.
        getDrawButton().setImageResource(R.drawable.ic_map_draw_v2_default)
        binding.frameForDraw.setOnTouchListener(null)
        EventBus.getDefault().post(MapV2Event.RevertDataToStartState(isFromMapFragment))
    }

    override fun getRegionId(): Int {
        return regionId
    }

    override fun setViewSelectedAdvertsClickListener(
        advertIds: List<Int>,
        regionId: Int
    ) {
        EventBus.getDefault().post(
            MapV2Event.SelectedAdvertsOnMap(
                advertIds,
                regionId,
                totalMapAdvertsCountInRegion
            )
        )
    }

    override fun prepareRegionNameToolbarTitle(position: LatLng) {
        // Cancels any lookup still running for an earlier camera position, so only the latest
        // position can change the region. Because geocoderJob is passed as the context, it becomes
        // the parent job instead of the lifecycle scope's job.
        geocoderJob.cancelChildren()
        lifecycleScope.launch(geocoderJob) {
            val regionName = getRegionNameByLocation(position)
            // An empty name (geocoding failed or the country is not UA) or an unchanged region
            // triggers no request.
            if (regionName.isNotEmpty() && regionName != this@MapboxMapFragment.regionName) {
                showLoading()
                domDataProvider.getDomRegionCentersByIdFromCache(
                    null, this@MapboxMapFragment, regionName, -1
                )
            }
        }
    }

    override fun isDesignV3SearchResult(): Boolean {
        return isDesignV3SearchResult
    }

    override fun onInteractWithMap() {
        activityFragmentMediator?.onMapClicked()
    }

    /**
     * The getter builds a new listener on each read. It has effect only once mapboxHelper exists:
     * the first click arms drawing, and a click while drawnOnMap is true asks the helper to revert
     * the drawing.
     */
    override val drawButtonClickListener: View.OnClickListener
        get() = View.OnClickListener {
            mapboxHelper?.let { helper ->
                if (!drawnOnMap) {
                    drawnOnMap = true
                    EventSender.sendAnalytic(
                        if (newbuildsOnly) "event_frame_area_map_newbuild"
                        else if (isDesignV3SearchResult) "map_sr_realty_pencil_click_v2"
                        else "map_sr_realty_pencil_click"
                    )
                    sendEvent527(Event527.ActionBlock.MAP_PENCIL)
                    getDrawButton().setImageResource(R.drawable.ic_map_draw_v2_active)
                    binding.frameForDraw.setOnTouchListener { _, event ->
                        when (event.action) {
                            // Each touch point is converted from screen pixels to a map coordinate
                            // and appended to the polyline, so a drag traces the outline point by
                            // point.
                            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                                mapboxMap?.let {
                                    val latLng =
                                        it.coordinateForPixel(
                                            ScreenCoordinate(
                                                event.x.toDouble(),
                                                event.y.toDouble()
                                            )
                                        )
                                    helper.addPointPolylineOnMap(latLng)
                                }
                            }

                            // Lifting the finger ends the stroke: the frame stops taking touches,
                            // the icon becomes the cancel icon, and the helper applies the drawn
                            // area as the selection.
                            MotionEvent.ACTION_UP -> {
                                binding.frameForDraw.setOnTouchListener(null)
                                getDrawButton().setImageResource(R.drawable.ic_map_draw_v2_cancel)
                                helper.applyCustomSelectionOnMap()
                            }
                        }
                        // Returning true consumes each event, including ACTION_DOWN, so the rest
                        // of the gesture keeps coming to this listener.
                        true
                    }
                } else {
                    helper.revertDrawToStartState(true)
                }
            }
        }

    override val myLocationClickListener: View.OnClickListener
        get() = View.OnClickListener {
            gpsTrackerHelper.getMyLocation()
            EventSender.sendAnalytic(
                if (newbuildsOnly) "event_search_near_myGeo_newbuild"
                else if (isDesignV3SearchResult) "map_sr_realty_mylocation_click_v2"
                else "map_sr_realty_mylocation_click"
            )
            sendEvent527(Event527.ActionBlock.MAP_LOCATION)
        }

    override fun showTooltipSelect3dBuildingIfNeeded() {
        val sPrefDefault = requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
        val tooltip = binding.tooltipComposeView
        // The saved preference key is the only record that the tooltip was dismissed; its presence
        // alone counts, whatever its value.
        tooltipState.value = tooltipState.value.copy(
            tooltipSelect3dBuildingShown = sPrefDefault.contains("tooltip_select_3d_building_shown")
        )
        tooltip.setContent {
            DomTheme {
                // remember keeps the same state holder across recompositions, so the copy written
                // on dismissal recomposes this content into the else branch.
                val state = remember { tooltipState }
                if (!state.value.tooltipSelect3dBuildingShown) {
                    tooltip.show()
                    Box(contentAlignment = Alignment.TopStart) {
                        AnimatedTooltip(
                            anchorEdge = AnchorEdge.Top,
                            visible = true,
                            onDismissRequest = {
                                with(sPrefDefault.edit()) {
                                    putBoolean("tooltip_select_3d_building_shown", true)
                                    apply()
                                }
                                tooltipState.value = tooltipState.value.copy(
                                    tooltipSelect3dBuildingShown = true
                                )
                                tooltip.postDelayed({ // then let the activity show its own tooltip
                                    activityFragmentMediator?.showTooltipIfNeeded()
                                }, 500)
                            }
                        ) {
                            Text(
                                text = stringResource(id = R.string.tooltip_select_3d_building)
                            )
                        }
                    }
                } else {
                    tooltip.hide()
                    activityFragmentMediator?.showTooltipIfNeeded()
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: PublishEvent) {
        // Only this message type is handled; others are ignored. The false passed here differs
        // from the true used by the draw button and by locationReceived.
        if (event.messageType == "revert_map_to_start_state") {
            mapboxHelper?.revertDrawToStartState(false)
        }
    }

    private fun getDrawButton(): ImageView {
        // Prefers the draw button owned by the host activity when it provides one, otherwise the
        // fragment's own. Icon changes therefore land on whichever button the user sees.
        return (requireActivity() as? MapUtilityButtonsActivityHandler)
            ?.getDrawButton()
            ?: binding.btnDraw
    }

    private suspend fun getRegionNameByLocation(position: LatLng): String {
        var adminArea = ""
        var countryCode = ""
        var regionName = ""
        withContext(Dispatchers.IO) {
            try {
                val addresses =
                    geocoder.getFromLocation(position.latitude, position.longitude, 1)
                // Only the first address is read, and a null adminArea or countryCode becomes
                // empty.
                if (!addresses.isNullOrEmpty()) {
                    adminArea = addresses[0].adminArea ?: ""
                    countryCode = addresses[0].countryCode ?: ""
                }
                if (countryCode == "UA") {
                    regionName = if ( // город Киев -> регион по умолчанию
                        adminArea == "город Киев" ||
                        adminArea == "місто Київ" ||
                        adminArea == "Kyiv City"
                    ){
                        requireContext().getString(R.string.default_region_name)
                    } else {
                        // Keeps the first word of the admin area, for example "Lviv Oblast" gives
                        // "Lviv". A name without a space gives "", which
                        // prepareRegionNameToolbarTitle treats as no result.
                        if (adminArea.contains(" ")) {
                            adminArea.substring(0, adminArea.indexOf(" "))
                        } else ""
                    }
                }
            } catch (e: Throwable) {
                logE("MapboxMapFragment", e.toString())
            }
        }
        return regionName
    }

    private fun setupProgressUi() {
        binding.progressBinding.spinner.apply {
            isIndeterminate = true
            indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
            // mutate() gives this spinner its own drawable state, so the brand colour filter does
            // not affect other views that share the drawable.
            indeterminateDrawable.mutate().colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), R.color.color_brand_DOM_design_v2),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun setupMapboxMap() {
        // The helper must exist before setupMapbox, and mapboxMap is null until it returns. The
        // draw and location listeners depend on both.
        mapboxHelper = MapboxHelper(binding.mapboxMapView)
        mapboxMap = mapboxHelper?.setupMapbox(
            this, searchString, true, mapWithRealtyAggregation,
            with3dBuildings = !newbuildsOnly,
            favouritesOptions = favouritesOptions
        )
        hideLoading()
        setupClickListeners()
        // Asks for the city's coordinates and the advert count with this fragment as the callback;
        // results arrive through moveTheCamera and setAdvertCountForSearch.
        domDataProvider.getCoordinatesCityById(this, cityId, regionId)
        getAdvertCountForSearch(searchString)
        // The 3D building tooltip is skipped in design V3 and on the favourites-only map.
        if (!isDesignV3SearchResult && favouritesOptions != FavouritesOptions.ALL_FAVOURITES_ONLY) {
            showTooltipSelect3dBuildingIfNeeded()
        }
    }

    private fun setupClickListeners() {
        binding.btnMyLocation.setOnClickListener(myLocationClickListener)
        binding.btnDraw.setOnClickListener(drawButtonClickListener)
    }

    override fun showMyLocation(tracker: GPSTracker) {
        // Takes a single reading and then stops the tracker, so the map shows one position and
        // does not follow the user.
        tracker.getLocation()
        val latitude = tracker.latitude
        val longitude = tracker.longitude
        mapboxHelper?.showMyLocation(longitude, latitude)
        tracker.stopUsingGPS()
    }

    override fun setAdvertCountForSearch(advertCount: Int) {
        activityFragmentMediator?.updateSubtitleCount(advertCount, isFromMap = true)
    }

    override fun moveTheCamera(latitude: Double, longitude: Double, zoom: Float) {
        mapboxHelper?.animateMoveCameraByCoordinatesAndScale(latitude, longitude, zoom.toDouble())
    }

    override fun updateCityNameToolbarTitle(regionId: Int, regionName: String, cityName: String) {
        // Ignores region updates that arrive while the fragment is below STARTED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            hideLoading()
            // A region equal to the current one changes nothing, including the toolbar title.
            if (this.regionId != regionId) {
                clearDistrictFromSpref()
                this.regionName = regionName
                this.regionId = regionId
                saveRegionIDAndRegionNameToSPref(regionId, regionName, cityName)
                // Returning to the region the current search string was built for reuses the
                // original query unchanged.
                if (regionId == regionIdStartFragment) {
                    getAdvertCountForSearch(searchString)
                    showLoading()
                    resultSearchStr = searchString
                    mapboxHelper?.updateSearchParameters(resultSearchStr)
                } else {
                    cityId = regionId
                    regionIdStartFragment = regionId
                    if (regionId > 0) {
                        // Both location ids take the region id. Example: "&price=3" and region 7
                        // give "&price=3&state_id=7&city_id=7". A region of 0 or below updates the
                        // stored ids but sends no new query.
                        resultSearchStr = searchStrWithoutLocations + "&state_id=$regionId" + "&city_id=$cityId"
                        getAdvertCountForSearch(resultSearchStr)
                        showLoading()
                        mapboxHelper?.updateSearchParameters(resultSearchStr)
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            activityFragmentMediator?.applyNewRegion(regionId, cityId)
                        }
                        // Tells the search form, through this broadcast, that the region has
                        // changed.
                        requireContext().sendBroadcast(Intent("ACTION_REFRESH_SEARCH_FORM_ACTIVITY"))
                    }
                }
                activityFragmentMediator?.setToolbarTitle(operationTypeName, takeCityFromSearchString = false)
            }
        }
    }

    private fun initGpsTracker() {
        gpsTrackerHelper = object : GPSTrackerHelper(requireContext()) {
            override fun locationReceived(currentPosition: LatLng) {
                val currentPosPoint =
                    Point.fromLngLat(currentPosition.longitude, currentPosition.latitude)
                // A position outside the map's bounds opens MapNotAvailableFragment instead of
                // moving the map. A position inside first clears any drawn selection and then
                // shows the location.
                if (mapboxMap?.getBounds()?.getBounds()?.contains(currentPosPoint, false) == true) {
                    mapboxHelper?.let { mapHelper ->
                        if (mapboxHelper?.isCustomSelectionOnMap() == true) {
                            mapHelper.revertDrawToStartState(true)
                        }
                        mapHelper.showMyLocation(
                            currentPosition.longitude,
                            currentPosition.latitude
                        )
                    }
                } else {
                    activity?.supportFragmentManager?.let {
                        MapNotAvailableFragment().show(it, "map_not_available_fragment")
                    }
                }
            }

            // Prefers the activity's snackbar container and falls back to the fragment's own.
            override fun getSnackBarContainer()
                = activityFragmentMediator?.getSnackBarContainer() ?: binding.snackBarContainer

            // The fragment is the ActivityResultCaller, so permission requests are registered
            // against this fragment's lifecycle.
            override fun getActivityResultCaller(): ActivityResultCaller
                = this@MapboxMapFragment

            override fun getDefaultSharedPreferences(): SharedPreferences =
                requireContext().getSharedPreferences(
                    "com.renvotix.dom_preferences", Context.MODE_PRIVATE
                )

            override fun sendAnalyticLocationPermissionDenied() {
                EventSender.sendAnalytic("map_geo_denied")
            }

            override fun sendAnalyticLocationPermissionGranted() {
                EventSender.sendAnalytic("map_geo_allow")
            }

            override fun sendAnalyticLocationPermissionShow() {
                EventSender.sendAnalytic("map_geo_permission_view")
            }

            override fun sendAnalyticLocationSnackBarShow() {
                EventSender.sendAnalytic("map_custom_geo_permission_view")
            }

            override fun sendAnalyticLocationSnackBarYes() {
                EventSender.sendAnalytic("map_custom_geo_yes_clicked")
            }

            override fun sendAnalyticLocationSnackBarNo() {
                EventSender.sendAnalytic("map_custom_geo_cancel_clicked")
            }

            override fun sendAnalyticLocationSettingsSnackBarShow() {
                EventSender.sendAnalytic("map_second_custom_geo_permission_view")
            }

            override fun sendAnalyticLocationSettingsSnackBarYes() {
                EventSender.sendAnalytic("map_second_custom_geo_settings")
            }

            override fun sendAnalyticLocationSettingsSnackBarNo() {
                EventSender.sendAnalytic("map_second_custom_geo_cancel")
            }

            override fun sendAnalyticLocationSettingsPermissionGranted() {
                EventSender.sendAnalytic("map_geo_settings_allow")
            }

            override fun locationRequestProcess() {}
        }

    }

    private fun getAdvertCountForSearch(searchString: String) {
        if (newbuildsOnly) {
            // Newbuild-only searches skip the request and report 0 straight to the mediator.
            setAdvertCountForSearch(0)
        } else {
            domDataProvider.getAdvertCountForSearch(searchString, this)
        }
    }

    private fun mapWithRealtyAggregation(queryMap: Map<String, String>): Boolean {
        // Only an exact "1" enables aggregation; a missing or other category gives false.
        return queryMap["category"] == "1"
    }

    private fun setupFrameForDrawMargin() {
        if (favouritesOptions == FavouritesOptions.ALL_FAVOURITES_ONLY) {
            // Applied only on the favourites-only map.
            binding.frameForDraw.setBottomMargin(4.toPx)
        }
    }

    private fun sendEvent527(actionBlock: Event527.ActionBlock) {
        EventSender.send(
            Event527.Builder()
                .setFormType(226)
                .setRealtySaleType(if (newbuildsOnly) 2 else 1)
                .setActionBlock(actionBlock.event)
                .build()
        )
    }

}
