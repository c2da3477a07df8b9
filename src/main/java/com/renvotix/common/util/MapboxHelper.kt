/*
 * Drives a Mapbox map for realty search. It loads a style, puts listing vector tiles, 3D
 * buildings, metro lines and short-lived highlight sources on it, and passes clicks, gestures and
 * source-load events to an optional MapV2FragmentHandler. setupMapbox or setupMapboxSinglePoint
 * sets up the UI plugins and loads a style, and that style's loaded listener receives this helper
 * so it can call the internal add* methods. Free-hand area selection lives in
 * customSelectionPolylinePoints: addPointPolylineOnMap grows the line, applyCustomSelectionOnMap
 * closes it into a filtering polygon and collects ids, and revertDrawToStartState undoes both.
 * Coroutine work runs on a SupervisorJob scope that is cancelled when the map view is destroyed.
 */
package com.renvotix.common.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.Event
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLifecycleObserver
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Observer
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.getSourceAddedEventData
import com.mapbox.maps.extension.observable.getSourceDataLoadedEventData
import com.mapbox.maps.extension.observable.subscribeSourceAdded
import com.mapbox.maps.extension.observable.subscribeSourceDataLoaded
import com.mapbox.maps.extension.observable.unsubscribeSourceAdded
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.expressions.dsl.generated.match
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.expressions.dsl.generated.within
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.compass.CompassViewPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import com.mapbox.maps.plugin.lifecycle.lifecycle
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.LogoViewPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import com.renvotix.common.constants.MetroLinesAndStationSource
import com.renvotix.common.dto.MapMetroStation
import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.googleMap.mapV2.MapV2FragmentHandler
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.extension.toIntOrDefault
import com.renvotix.common.util.extension.toPx
import com.renvotix.core.LocaleProvider
import com.renvotix.resources.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Returns one of two fixed style addresses: langId 4 gets the first, every other value gets the
 * second. setupMapboxSinglePoint repeats the same choice inline.
 */
fun getStyleUri(langId: Int): String {
    return if (langId == 4) {
        "https://realty.example/mapbox2/styles/bright/style.json"
    } else {
        "https://realty.example/mapbox2/styles//bright_ru/style.json"
    }
}

class MapboxHelper(
    internal val mapView: MapView
) {

    /**
     * Set by setupMapbox. ALL_FAVOURITES_ONLY changes which source ends the loading state, skips
     * the 3D building request and picks a separate analytics branch in
     * sendAnalyticsFavouritesPointClicked.
     */
    private var favouritesOptions: FavouritesOptions = FavouritesOptions.WITHOUT_FAVOURITES
    var withRealtyAggregation = false
    /**
     * Assigned in addSourcesForDraw. While it is null, drawn points are still collected, but
     * neither the line nor the closed polygon is shown.
     */
    private var customSelectionPolylineSource: GeoJsonSource? = null
    /**
     * Raw points drawn by the user, in the order they were added. A non-empty list is what marks a
     * custom selection as active, and it switches building clicks to the custom layer.
     * applyCustomSelectionOnMap appends closing points to it and revertDrawToStartState empties
     * it.
     */
    private val customSelectionPolylinePoints = mutableListOf<Point>()
    /**
     * Backs the 3d_building_custom_selection source. The show and hide selection methods change
     * the selected and visited properties of these objects in place, then push the whole list to
     * the source again.
     */
    var customSelection3DFeatureCollection: MutableList<Feature> = mutableListOf()
    var fragmentHandler: MapV2FragmentHandler? = null

    /**
     * Read from the view once, at construction. The private setter keeps callers from replacing
     * it.
     */
    var mapboxMap: MapboxMap = mapView.getMapboxMap()
        private set
    /**
     * Last building highlighted by either showSelected3dBuilding or
     * showSelected3dBuildingCustomSelection. The next selection uses it to mark that building
     * visited.
     */
    private var lastSelected3dBuildingFeature: Feature? = null
    /**
     * Kept so the destroy callback registered in applyMapListeners can unsubscribe the
     * source-loaded observer.
     */
    private var observerSourceDataLoadedEventData: Observer? = null
    /**
     * If this is set, the destroy callback registered in applyMapListeners unsubscribes it
     * together with the source-loaded observer.
     */
    var observerCustomSelection3dEventData: Observer? = null
    /**
     * Also decides the zoom in animateMoveCameraByCoordinatesAndScale and whether
     * applyCustomSelectionOnMap queries buildings or point layers.
     */
    private var with3dBuildings: Boolean = false

    /**
     * Tile template for listings. updateSearchParameters adds '&' and the search string, and
     * setupMapbox adds an exclude_osm_building_id parameter when 3D buildings are on.
     */
    var tileUrl =
        "https://realty.example/node/searchEngine/map/tiled/cached/{z}/{x}/{y}.pbf?fields=inspected&fields=realty_id&sort=inspected_sort&inspectedSeparately=1"
    /**
     * Favourites tile template. It is combined with the search string the same way and applied
     * again by refreshFavouritesSource.
     */
    var tileUrlFavourites =
        "https://realty.example/node/searchEngine/mapNotepad/tiled/cached/{z}/{x}/{y}.pbf?fields=inspected&fields=realty_id"

    /**
     * Assigned in the init block from LocaleProvider. It picks the style address and the station
     * name language.
     */
    private val langId: Int

    /**
     * A SupervisorJob, so one failed child does not cancel the scope. get3dBuildingsInfo cancels
     * only the children, while onDestroy cancels the job itself, after which nothing launched in
     * mainCoroutineScope runs.
     */
    private var job: CompletableJob = SupervisorJob()
    private val mainCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Last applied search string. refreshFavouritesSource rebuilds the favourites tile address
     * from it.
     */
    var currentSearchString = ""

    /**
     * Points both listing vector sources at new tile addresses. If the style or a source does not
     * exist yet, the elvis branch subscribes to source-added events and waits for the matching id.
     * For example, a search string of city_id=10 gives the single template tileUrl +
     * '&city_id=10'.
     */
    fun updateSearchParameters(searchString: String) {
        currentSearchString = searchString
        mapboxMap.getStyle()?.getSourceAs<VectorSource>("domVectorSource")?.tiles(
            listOf(
                "${tileUrl}&$searchString"
            )
        ) ?: mapboxMap.subscribeSourceAdded(object : Observer {
            // Source-added events fire for every source, so the id check narrows them to the
            // listing source. Unsubscribing first keeps this observer from acting twice.
            override fun notify(event: Event) {
                if (event.getSourceAddedEventData().id == "domVectorSource") {
                    mapboxMap.unsubscribeSourceAdded(this)
                    // Posted to the view 200 ms later, where the source is looked up again by id.
                    // If the style is gone by then, the tiles stay unchanged.
                    mapView.postDelayed({
                        mapboxMap.getStyle()?.getSourceAs<VectorSource>("domVectorSource")
                            ?.tiles(
                                listOf("$tileUrl&$searchString")
                            )
                    }, 200)
                }
            }
        })

        // Same wait-or-apply pattern for the favourites source, using tileUrlFavourites.
        mapboxMap.getStyle()?.getSourceAs<VectorSource>("domVectorFavouriteSource")?.tiles(
            listOf(
                "${tileUrlFavourites}&$searchString"
            )
        ) ?: mapboxMap.subscribeSourceAdded(object : Observer {
            override fun notify(event: Event) {
                if (event.getSourceAddedEventData().id == "domVectorFavouriteSource") {
                    mapboxMap.unsubscribeSourceAdded(this)
                    mapView.postDelayed({
                        mapboxMap.getStyle()?.getSourceAs<VectorSource>("domVectorFavouriteSource")
                            ?.tiles(
                                listOf("$tileUrlFavourites&$searchString")
                            )
                    }, 200)
                }
            }
        })
    }

    /**
     * Runs in declaration order with the property initializers, so langId is assigned before
     * sPrefDefault and before any use of the lazy service.
     */
    init {
        langId = LocaleProvider.getLangId()
    }

    /**
     * Private preferences file, read only by getUserIdTileParam for user_id.
     */
    private val sPrefDefault: SharedPreferences =
        mapView.context.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
    /**
     * Created on first access through MapHelperServiceProvider.
     */
    val mapHelperService: MapHelperApi by lazy(MapHelperServiceProvider)

    interface MapHelperApi {
        @GET
        suspend fun get3dBuildingsInfo(@Url url: String): Response<List<BuildingInfo>>
    }

    /**
     * Gson maps the snake_case JSON keys onto these fields. A building can carry a single realtyId
     * or a list in realtyIds.
     */
    data class BuildingInfo(
        @SerializedName("osm_building_id") val osmBuildingId: String,
        @SerializedName("realty_id") val realtyId: Long = 0,
        @SerializedName("realty_ids") val realtyIds: List<Long>? = null
    )

    enum class FavouritesOptions {
        SECONDARY_ONLY, NEWBUILD_ONLY, ALL_FAVOURITES_ONLY, WITHOUT_FAVOURITES
    }

    enum class MapFromPage {
        FAVORITE,
    }

    /**
     * Main entry point for the search map. The flags are stored first because the style lambda,
     * the loaded listener and the later handlers read them. Style loading is asynchronous, so the
     * map is returned before any layer exists, and load failures go to MapLoadErrorLogger.
     */
    fun setupMapbox(
        fragmentHandler: MapV2FragmentHandler? = null,
        searchString: String = "operation_type=1&category=1&realty_type=2&operation=1&state_id=10&city_id=10",
        enableGestures: Boolean,
        withRealtyAggregation: Boolean = false,
        with3dBuildings: Boolean = true,
        favouritesOptions: FavouritesOptions = FavouritesOptions.WITHOUT_FAVOURITES
    ): MapboxMap {
        this.with3dBuildings = with3dBuildings
        this.withRealtyAggregation = withRealtyAggregation
        this.favouritesOptions = favouritesOptions

        // Extends tileUrl so that the listing tiles, and every later updateSearchParameters call,
        // carry exclude_osm_building_id.
        if (with3dBuildings) {
            this.tileUrl = tileUrl + "&exclude_osm_building_id=1"
        }
        currentSearchString = searchString

        val mapboxMap = this.mapboxMap
        setupMapboxUI(enableGestures)
        // The style DSL block hands its builder to MapboxStyleLambda together with this helper and
        // the search string. StyleLoadedListener gets the same flags and runs once the style is
        // ready.
        mapboxMap.loadStyle(
            style(getStyleUri(langId)) {
                MapboxStyleLambda(favouritesOptions, this@MapboxHelper, searchString)(this)
            },
            StyleLoadedListener(
                with3dBuildings,
                this,
                mapboxMap,
                enableGestures,
                fragmentHandler,
                favouritesOptions
            ),
            MapLoadErrorLogger
        )
        return mapboxMap
    }

    /**
     * True between the first addPointPolylineOnMap and the next revertDrawToStartState.
     */
    fun isCustomSelectionOnMap(): Boolean {
        return customSelectionPolylinePoints.isNotEmpty()
    }

    /**
     * Adds only a fill-extrusion layer over the style's existing openmaptiles building source
     * layer; it creates no source. Colour comes from the first matching case: feature-state
     * selected, then feature-state visited, then the inspected property, else the inactive colour.
     * So a building that is both selected and visited shows the selected colour. The layer goes
     * below water-name-other, so that layer draws on top.
     */
    internal fun add3dBuildingSource(style: Style) {

        // add building layer
        val buildingLayer = FillExtrusionLayer("3d-buildings", "openmaptiles").apply {
            sourceLayer("building")
            fillExtrusionColor(
                switchCase {
                    boolean {
                        eq {
                            literal(true)
                            featureState {
                                literal("selected")
                            }
                        }
                    }
                    color(ContextCompat.getColor(mapView.context, R.color.selected_3d_building))
                    boolean {
                        eq {
                            literal(true)
                            featureState {
                                literal("visited")
                            }
                        }
                    }
                    color(ContextCompat.getColor(mapView.context, R.color.visited_3d_building))
                    boolean {
                        eq {
                            literal(true)
                            get {
                                literal("inspected")
                            }
                        }
                    }
                    color(ContextCompat.getColor(mapView.context, R.color.brand))
                    // Default output for the remaining cases
                    color(ContextCompat.getColor(mapView.context, R.color.inactive_3d_building))
                }
            )
            fillExtrusionHeight(interpolate(SourceHeightInterpolator))
            fillExtrusionBase(interpolate(SourceMinHeightInterpolator))
        }
        style.addLayerBelow(buildingLayer, "water-name-other")
    }

    /**
     * The GeoJSON source starts empty until showActivePoint gives it a feature. Circle colour is
     * matched on the feature's inspected property using the ActivePointColorLambda stops, and
     * falls back to the half-opacity brand colour. The layer sits below newbuild.
     */
    internal fun addActivePointSource(style: Style) {
        val activePointSource = GeoJsonSource.Builder("activePointSource").build()
        style.addSource(activePointSource)
        val activePointLayer =
            CircleLayer("activePointLayer", "activePointSource").circleColor(match {
                get("inspected")
                stop(ActivePointColorLambda(this@MapboxHelper))
                color(ContextCompat.getColor(mapView.context, R.color.color_brand_DOM_opacity_50_design_v2))
            }).circleRadius(interpolate(ActivePointInterpolatorLambda))
        style.addLayerBelow(activePointLayer, "newbuild")
    }

    /**
     * Draws the image registered as mapActiveMarkerFavourites, anchored at its bottom edge,
     * allowed to overlap other symbols, and placed above newbuildingNotepad. Nothing shows unless
     * the style holds an image under that name.
     */
    internal fun addActivePointFavouritesSource(style: Style) {
        val activePointFavouritesSource =
            GeoJsonSource.Builder("activePointFavouritesSource").build()
        style.addSource(activePointFavouritesSource)
        val activePointFavouritesLayer =
            SymbolLayer("activePointFavouritesLayer", "activePointFavouritesSource").iconImage(
                "mapActiveMarkerFavourites"
            ).iconAllowOverlap(true).iconAnchor(IconAnchor.BOTTOM)
        style.addLayerAbove(activePointFavouritesLayer, "newbuildingNotepad")
    }

    /**
     * Same colour order as add3dBuildingSource, but it reads feature properties with get instead
     * of feature-state. That is because this layer is fed from customSelection3DFeatureCollection,
     * whose properties the selection methods edit directly before pushing the collection again.
     */
    internal fun add3dBuildingCustomSelectionSource(style: Style) {
        // add building source
        val buildingSource = GeoJsonSource.Builder("3d_building_custom_selection").build()
        style.addSource(buildingSource)
        val buildingLayer =
            FillExtrusionLayer("3d-buildings_custom_selection", "3d_building_custom_selection").apply {
                fillExtrusionColor(
                    switchCase {
                        boolean {
                            eq {
                                literal(true)
                                get {
                                    literal("selected")
                                }
                            }
                        }
                        color(ContextCompat.getColor(mapView.context, R.color.selected_3d_building))
                        boolean {
                            eq {
                                literal(true)
                                get {
                                    literal("visited")
                                }
                            }
                        }
                        color(ContextCompat.getColor(mapView.context, R.color.visited_3d_building))
                        boolean {
                            eq {
                                literal(true)
                                get {
                                    literal("inspected")
                                }
                            }
                        }
                        color(ContextCompat.getColor(mapView.context, R.color.brand))
                        // Default output for the remaining cases
                        color(ContextCompat.getColor(mapView.context, R.color.inactive_3d_building))
                    }
                )
                fillExtrusionHeight(interpolate(CustomSelectionHeightInterpolator))
                fillExtrusionBase(interpolate(CustomSelectionMinHeightInterpolator))
            }
        style.addLayerBelow(buildingLayer, "water-name-other")
    }

    /**
     * Creates the source that holds the drawn line and, later, the closed polygon. Its black line
     * layer, 1.toPx wide, goes on top of the layer stack, while the fill layer is added separately
     * by applyCustomSelectionOnMap.
     */
    fun addSourcesForDraw(style: Style){
        val polylineSource = GeoJsonSource.Builder("customPolylineSource").build()
        style.addSource(polylineSource)
        customSelectionPolylineSource = polylineSource
        val lineLayer = LineLayer("customPolylineLayer", "customPolylineSource").lineColor(Color.BLACK).lineWidth(1.toPx.toDouble())
        style.addLayer(lineLayer)
    }

    /**
     * Each click first clears every highlight, then queries the five clickable listing and notepad
     * layers at the clicked pixel. The asynchronous result goes to PointClickQueryCallback along
     * with the style and the clicked point. Returning true consumes the click for any other click
     * listeners.
     */
    fun applyPointClick(mapboxMap: MapboxMap, style: Style, fragmentHandler: MapV2FragmentHandler?) {
        mapboxMap.addOnMapClickListener { point ->
            //in the first place when any point was clicked - hide active point if it was previously shown
            hideActivePoint()
            mapboxMap.queryRenderedFeatures(
                RenderedQueryGeometry(mapboxMap.pixelForCoordinate(point)),
                RenderedQueryOptions(
                    listOf(
                        "realtyInspectedClickable",
                        "realtyClickable",
                        "newbuildClickable",
                        "realtyNotepad",
                        "newbuildingNotepad"
                    ), null
                ),
                PointClickQueryCallback(this, fragmentHandler, point, style)
            )

            // Fires straight away, without waiting for the query result.
            fragmentHandler?.onInteractWithMap()
            return@addOnMapClickListener true
        }
    }

    /**
     * An inspected value of "1" sends the blue events; any other value sends the orange ones. Each
     * uses its _v2 name when the fragment reports the V3 search design.
     */
    internal fun sendAnalyticsSecondaryRealtyPointClicked(feature: Feature) {
        try {
            if (feature.properties()?.get("inspected")!!.asString == "1") {
                if (fragmentHandler?.isDesignV3SearchResult() == true) {
                    EventSender.sendAnalytic("map_sr_realty_blue_point_click_v2")
                } else {
                    EventSender.sendAnalytic("map_sr_realty_blue_point_click")
                }
                sendEventMapPointClicked(Event527.BlockType.MAP_POINT_BLUE)
            } else {
                if (fragmentHandler?.isDesignV3SearchResult() == true) {
                    EventSender.sendAnalytic("map_sr_realty_orange_point_click_v2")
                } else {
                    EventSender.sendAnalytic("map_sr_realty_orange_point_click")
                }
                sendEventMapPointClicked(Event527.BlockType.MAP_POINT_ORANGE)
            }
        } catch (t: Throwable) { // features without an "inspected" property are ignored
        }
    }

    internal fun sendAnalyticsNewbuildPointClicked() {
        EventSender.sendAnalytic("event_click_map_point_newbuild")
        sendEventMapPointClicked(Event527.BlockType.MAP_POINT_ORANGE)
    }

    /**
     * Form type 226 is always set. ALL_FAVOURITES_ONLY takes precedence over the feature's
     * properties, and a feature with both realtyId and newbuildId counts as realty. A feature with
     * neither is still sent, carrying only the form type.
     */
    fun sendAnalyticsFavouritesPointClicked(feature: Feature) {
        val event527Builder = Event527.Builder().setFormType(226)

        if (favouritesOptions == FavouritesOptions.ALL_FAVOURITES_ONLY) {
            event527Builder.setActionBlock(329).setRefferalId(36)
            EventSender.sendAnalytic("notepad_map_favourite_icon_click")
        } else if (feature.hasProperty("realtyId")) {
            event527Builder.setActionBlock(327)
                .setRealtySaleType(1)
            EventSender.sendAnalytic("map_sr_realty_favourite_icon_click")
        } else if (feature.hasProperty("newbuildId")) {
            event527Builder.setActionBlock(327)
                .setRealtySaleType(2)
            EventSender.sendAnalytic("map_sr_newbuild_favourite_icon_click")
        }

        EventSender.send(event527Builder.build())
    }

    /**
     * With no drawn selection, this queries the tile building layer at the click and passes the
     * features to the list overload on the main scope. A failed query leaves value null and
     * nothing runs.
     */
    fun query3dBuildingClick(point: Point) {
        if (customSelectionPolylinePoints.isEmpty()) {
            mapboxMap.queryRenderedFeatures(
                RenderedQueryGeometry(mapboxMap.pixelForCoordinate(point)),
                RenderedQueryOptions(
                    listOf("3d-buildings"), null
                )
            ) { features ->
                run {
                    features.value?.let { features ->
                        mainCoroutineScope.launch {
                            query3dBuildingClick(features)
                        }
                    }
                }
            }
        } else {
            query3dBuildingCustomSelectionClick(point)
        } // if customSelectionPolylinePoints is not empty -> then user selecting realty on map base on own path
    }

    /**
     * Custom-selection variant that queries the custom building layer. Its feature list is
     * processed on Dispatchers.Default instead of Main.
     */
    private fun query3dBuildingCustomSelectionClick(point: Point) {
        mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(mapboxMap.pixelForCoordinate(point)),
            RenderedQueryOptions(
                listOf("3d-buildings_custom_selection"), null
            )
        ) { features ->
            run {
                features.onValue { featuresValue ->
                    mainCoroutineScope.launch(Dispatchers.Default) {
                        query3dBuildingCustomSelectionClick(featuresValue)
                    }
                }
            }
        }
    }

    fun applyMapListeners(mapboxMap: MapboxMap, fragmentHandler: MapV2FragmentHandler?) {
        // Acts only on events whose loaded flag is true; a null or false flag does nothing. Each
        // applyMapListeners call adds new listeners, and only the last source observer is kept for
        // removal.
        val observer = Observer { event ->
            event.getSourceDataLoadedEventData().let { data ->
                if (data.loaded == true) {
                    when (data.id) {
                        "openmaptiles" -> {
                            // Every completed openmaptiles load restarts the building info
                            // request, except when only favourites are shown.
                            if (favouritesOptions != FavouritesOptions.ALL_FAVOURITES_ONLY) {
                                get3dBuildingsInfo(mapboxMap)
                            }
                        }

                        "domVectorSource" -> fragmentHandler?.hideLoading()

                        "domVectorFavouriteSource" -> {
                            // The favourites source ends the loading state only in all-favourites
                            // mode, while domVectorSource ends it in every mode.
                            if (favouritesOptions == FavouritesOptions.ALL_FAVOURITES_ONLY) {
                                fragmentHandler?.hideLoading()
                            }
                        }
                    }

                }
            }
        }
        mapboxMap.subscribeSourceDataLoaded(observer)
        observerSourceDataLoadedEventData = observer

        mapboxMap.addOnMoveListener(object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {
                fragmentHandler?.onInteractWithMap()
            }

            // Returning false leaves normal panning in place; this listener only watches the
            // gesture.
            override fun onMove(detector: MoveGestureDetector): Boolean {
                return false
            }

            // Both pans and pinch zooms end in cameraLocationChanged, which sends the new centre
            // to the fragment.
            override fun onMoveEnd(detector: MoveGestureDetector) {
                cameraLocationChanged(mapboxMap)
            }
        })

        mapboxMap.addOnScaleListener(object : OnScaleListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
            }

            override fun onScale(detector: StandardScaleGestureDetector) {
            }

            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                cameraLocationChanged(mapboxMap)
                fragmentHandler?.onInteractWithMap()
            }

        })

        // onDestroy removes both stored observers and cancels the job, which stops any building
        // request still running.
        mapView.lifecycle.registerLifecycleObserver(mapView, object : MapboxLifecycleObserver {
            override fun onStart() {}

            override fun onStop() {}

            override fun onLowMemory() {}

            override fun onDestroy() {
                observerSourceDataLoadedEventData?.let { mapboxMap.unsubscribe(it) }
                observerCustomSelection3dEventData?.let { mapboxMap.unsubscribe(it) }
                job.cancel()
            }
        })
    }

    /**
     * Converts the camera centre into a LatLng, latitude first, for the fragment's toolbar title.
     */
    internal fun cameraLocationChanged(mapboxMap: MapboxMap) {
        fragmentHandler?.prepareRegionNameToolbarTitle(
            LatLng(
                mapboxMap.cameraState.center.latitude(),
                mapboxMap.cameraState.center.longitude()
            )
        )
    }

    /**
     * Limits the camera to the box whose south-west corner is longitude 21.82797, latitude
     * 43.519237 and whose north-east corner is longitude 40.552126, latitude 53.60397.
     */
    fun applyUkraineMapBounds(mapboxMap: MapboxMap) {
        val options = CameraBoundsOptions.Builder().bounds(
            CoordinateBounds(
                Point.fromLngLat(21.82797, 43.519237),
                Point.fromLngLat(40.552126, 53.60397),
                false
            )
        ).build()
        mapboxMap.setBounds(options)
    }

    /**
     * Registers the three station icons before any layer names them, then adds seven line layers
     * and seven station layers, all shown from zoom 11. Lines go in first, so station symbols draw
     * above them. Each id is used for both the source and the layer, so a second call on the same
     * style meets ids that already exist.
     */
    internal fun addMetroLinesAndStations(style: Style) {
        val metroLinesAndStationSource = MetroLinesAndStationSource()

        val redLineColor =
            ContextCompat.getColor(mapView.context, R.color.red_line_metro)
        val blueLineColor =
            ContextCompat.getColor(mapView.context, R.color.blue_line_metro)
        val greenLineColor = ContextCompat.getColor(
            mapView.context, R.color.green_line_metro
        )

        // ARGB_8888 keeps the alpha channel around the icon stroke. A null drawable skips
        // registering that icon.
        ContextCompat.getDrawable(mapView.context, R.drawable.ic_metro_red_stroke)?.toBitmap(config = Bitmap.Config.ARGB_8888)
            ?.let { style.addImage("redMetroIcon", it) }

        ContextCompat.getDrawable(mapView.context, R.drawable.ic_metro_green_stroke)?.toBitmap(config = Bitmap.Config.ARGB_8888)
            ?.let { style.addImage("greenMetroIcon", it) }

        ContextCompat.getDrawable(mapView.context, R.drawable.ic_metro_blue_stroke)?.toBitmap(config = Bitmap.Config.ARGB_8888)
            ?.let { style.addImage("blueMetroIcon", it) }

        // Add red line for Kyiv
        addMetroLine(
            style,
            metroLinesAndStationSource.redLineKyiv,
            "redLineKyiv",
            redLineColor,
        )

        // Add blue line for Kyiv
        addMetroLine(
            style,
            metroLinesAndStationSource.blueLineKyiv,
            "blueLineKyiv",
            blueLineColor,
        )

        // Add green line for Kyiv
        addMetroLine(
            style,
            metroLinesAndStationSource.greenLineKyiv,
            "greenLineKyiv",
            greenLineColor,
        )

        // Add red line for Kharkiv
        addMetroLine(
            style,
            metroLinesAndStationSource.redLineKharkiv,
            "redLineKharkiv",
            redLineColor,
        )

        // Add blue line for Kharkiv
        addMetroLine(
            style,
            metroLinesAndStationSource.blueLineKharkiv,
            "blueLineKharkiv",
            blueLineColor,
        )

        // Add green line for Kharkiv
        addMetroLine(
            style,
            metroLinesAndStationSource.greenLineKharkiv,
            "greenLineKharkiv",
            greenLineColor,
        )

        // Add blue line for Dnipro
        addMetroLine(
            style,
            metroLinesAndStationSource.blueLineDnipro,
            "blueLineDnipro",
            blueLineColor,
        )

        // Add points for Kyiv
        addMetroStations(
            style,
            metroLinesAndStationSource.redLineKyivPoints,
            redLineColor,
            "redKyiv",
            "redMetroIcon"
        )
        addMetroStations(
            style,
            metroLinesAndStationSource.greenLineKyivPoints,
            greenLineColor,
            "greenKyiv",
            "greenMetroIcon"
        )
        addMetroStations(
            style,
            metroLinesAndStationSource.blueLineKyivPoints,
            blueLineColor,
            "blueKyiv",
            "blueMetroIcon"
        )
        // Add points for Kharkiv
        addMetroStations(
            style,
            metroLinesAndStationSource.redLineKharkivPoints,
            redLineColor,
            "redKharkiv",
            "redMetroIcon"
        )
        addMetroStations(
            style,
            metroLinesAndStationSource.greenLineKharkivPoints,
            greenLineColor,
            "greenKharkiv",
            "greenMetroIcon"
        )
        addMetroStations(
            style,
            metroLinesAndStationSource.blueLineKharkivPoints,
            blueLineColor,
            "blueKharkiv",
            "blueMetroIcon"
        )
        // Add points for Dnipro
        addMetroStations(
            style,
            metroLinesAndStationSource.blueLineDniproPoints,
            blueLineColor,
            "blueDnipro",
            "blueMetroIcon"
        )

    }

    /**
     * Turns each station into a point feature whose metroTitle is nameUk when langId is 4 and
     * nameRu otherwise, all in one GeoJSON source named layerId. A symbol layer with the same id
     * draws the icon, with the title under it: anchor TOP, offset 0.5 ems down, in the line colour
     * with a white halo of width 1. An empty list gives an empty collection, and the layer draws
     * nothing.
     */
    private fun addMetroStations(
        style: Style,
        metroStations: List<MapMetroStation>,
        textColor: Int,
        layerId: String,
        metroIconId: String,
    ) {
        // Add points for the selected city
        val metroStationPointSource = GeoJsonSource.Builder(layerId)
        val metroStationFeatures = mutableListOf<Feature>()

        metroStations.forEach { station ->
            val point = Point.fromLngLat(
                station.longitude,
                station.latitude,
            )
            val properties =
                JsonObject().apply {
                    addProperty("metroTitle", if (langId == 4) station.nameUk else station.nameRu)
                }
            val feature = Feature.fromGeometry(
                point,
                properties,
            )
            metroStationFeatures.add(feature)
        }
        val metroStationPoints =
            FeatureCollection.fromFeatures(metroStationFeatures)

        style.addSource(metroStationPointSource.featureCollection(metroStationPoints).build())

        val metroStationPointLayer =
            SymbolLayer(layerId, layerId).iconImage(metroIconId).textColor(textColor)
                .textHaloWidth(1.0).textHaloColor(
                    ContextCompat.getColor(mapView.context, R.color.white)
                ).textAnchor(TextAnchor.TOP).textOffset(listOf(0.0, 0.5))
                .textFont(listOf("Noto Sans Regular")).textField(get("metroTitle"))
                .minZoom(11.0)

        style.addLayer(metroStationPointLayer)
    }

    /**
     * Adds one GeoJSON source and one line layer per metro line, both under lineId. Coordinates
     * are joined in list order with width 4 and round caps and joins, and the line is hidden below
     * zoom 11.
     */
    private fun addMetroLine(
        style: Style, lineCoordinates: List<Point>, lineId: String, lineColor: Int
    ) {
        val metroLineSource = GeoJsonSource.Builder(lineId)
        val redMetroLineLineString = LineString.fromLngLats(lineCoordinates)
        style.addSource(metroLineSource.geometry(redMetroLineLineString).build())

        val redMetroLineLayer = LineLayer(lineId, lineId).lineColor(lineColor).lineWidth(4.0)
            .lineCap(LineCap.ROUND).lineJoin(LineJoin.ROUND).minZoom(11.0)
        style.addLayer(redMetroLineLayer)
    }

    /**
     * Order matters here: the hide call marks the previous building visited and clears
     * lastSelected3dBuildingFeature, so the new feature must be stored after it. The entry with
     * the same id gets selected=true, and the whole list is sent again. If no entry has that id,
     * nothing visible changes.
     */
    fun showSelected3dBuildingCustomSelection(feature: Feature) {
        hideSelected3dBuildingCustomSelection()
        lastSelected3dBuildingFeature = feature

        mapboxMap.getStyle()?.let { style ->
            style.getSourceAs<GeoJsonSource>("3d_building_custom_selection")
                ?.let { geoJsonSource ->
                    val list = customSelection3DFeatureCollection
                    val foundedFeature = list.firstOrNull { it.id() == feature.id() }
                    foundedFeature?.addBooleanProperty("selected", true)

                    val featureCollection = FeatureCollection.fromFeatures(list)
                    geoJsonSource.featureCollection(featureCollection)
                }
        }
    }

    /**
     * Marks the previous selection visited and no longer selected. The visited flag is never
     * cleared here, so that building keeps the visited colour. Without a style, only the reference
     * is cleared.
     */
    private fun hideSelected3dBuildingCustomSelection() {
        mapboxMap.getStyle()?.let { style ->
            style.getSourceAs<GeoJsonSource>("3d_building_custom_selection")
                ?.let { geoJsonSource ->
                    val list = customSelection3DFeatureCollection
                    lastSelected3dBuildingFeature?.let { lastSelected ->
                        val foundedFeature = list.firstOrNull { it.id() == lastSelected.id() }
                        foundedFeature?.addBooleanProperty("visited", true)
                        foundedFeature?.addBooleanProperty("selected", false)
                    }
                    val featureCollection = FeatureCollection.fromFeatures(list)
                    geoJsonSource.featureCollection(featureCollection)
                }
        }
        lastSelected3dBuildingFeature = null
    }

    /**
     * Tile-based variant: the highlight is stored as feature state on the openmaptiles building
     * layer, keyed by feature id. A feature without an id is remembered but not coloured.
     */
    fun showSelected3dBuilding(feature: Feature) {
        hideSelected3dBuilding()
        lastSelected3dBuildingFeature = feature
        feature.id()?.let {
            mapboxMap.setFeatureState(
                "openmaptiles", "building", it, Value(hashMapOf("selected" to Value(true)))
            )
        }
    }

    /**
     * Leaves lastSelected3dBuildingFeature set. hideActivePoint clears it afterwards through the
     * custom-selection hide.
     */
    private fun hideSelected3dBuilding() {
        lastSelected3dBuildingFeature?.let { lastSelected ->
            lastSelected.id()?.let {
                mapboxMap.setFeatureState(
                    "openmaptiles", "building", it, Value(
                        hashMapOf(
                            "visited" to Value(true), "selected" to Value(false)
                        )
                    )
                )
            }
        }
    }

    // using to show single point on map
    fun setupMapboxSinglePoint(
        longitude: Double,
        latitude: Double,
        isRadiusLocation: Boolean = false,
        enableGestures: Boolean = false,
        with3dBuildings: Boolean = true
    ): MapboxMap {
        // Only with3dBuildings is stored here; the search, favourites and aggregation fields keep
        // whatever values they had before.
        this.with3dBuildings = with3dBuildings

        val mapboxMap = this.mapboxMap
        setupMapboxUI(enableGestures)
        // Same style choice as getStyleUri. SinglePointStyleListener sets the camera and draws the
        // location once the style has loaded.
        mapboxMap.loadStyleUri(
            if (langId == 4) "https://realty.example/mapbox2/styles/bright/style.json"
            else "https://realty.example/mapbox2/styles//bright_ru/style.json",
            SinglePointStyleListener(
                mapboxMap,
                longitude,
                latitude,
                with3dBuildings,
                this,
                enableGestures,
                isRadiusLocation
            ),
            MapLoadErrorLogger
        )
        return mapboxMap
    }

    /**
     * The logo, scale bar and attribution are always hidden. With gestures disabled, the compass
     * is hidden too, and of the gestures only double-tap zoom and scrolling are switched off.
     */
    private fun setupMapboxUI(enableGestures: Boolean) {
        mapView.getPlugin<LogoViewPlugin>("MAPBOX_LOGO_PLUGIN_ID")?.enabled = false
        mapView.getPlugin<ScaleBarPlugin>("MAPBOX_SCALEBAR_PLUGIN_ID")?.enabled = false
        mapView.getPlugin<AttributionViewPlugin>("MAPBOX_ATTRIBUTION_PLUGIN_ID")?.enabled = false
        if (!enableGestures) {
            mapView.getPlugin<CompassViewPlugin>("MAPBOX_COMPASS_PLUGIN_ID")?.enabled = false
            mapView.getPlugin<GesturesPlugin>("MAPBOX_GESTURES_PLUGIN_ID")?.apply {
                doubleTapToZoomInEnabled = false
                scrollEnabled = false
            }
        }
    }

    /**
     * Inflates a marker layout whose root must be an ImageView, then renders its drawable:
     * 100.toPx square for the radius ellipse, or 32.toPx by 40.toPx for the pin. A null parent is
     * enough because only the drawable is used.
     */
    fun getPointBitmap(isRadiusLocation: Boolean): Bitmap {
        return if (isRadiusLocation) {
            val markerView =
                LayoutInflater.from(mapView.context)
                    .inflate(R.layout.map_marker_ellipse_design_v2, null) as ImageView
            markerView.drawable.toBitmap(100.toPx, 100.toPx, Bitmap.Config.ARGB_8888)
        } else {
            val markerView =
                LayoutInflater.from(mapView.context).inflate(R.layout.map_marker_icon, null) as ImageView
            markerView.drawable.toBitmap(32.toPx, 40.toPx, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * The body runs 700 ms later on the main looper, against the style captured now. Besides
     * changing the tile list, it hides the favourite highlight. If there is no style, nothing is
     * scheduled.
     */
    fun refreshFavouritesSource() {
        mapboxMap.getStyle()?.let { style ->
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                style.getSourceAs<VectorSource>("domVectorFavouriteSource")?.let { vectorSource ->
                    vectorSource.tiles?.let { tileUrls ->
                        // alternate between one and two tile entries so the tile list changes on every refresh
                        if (tileUrls.contains("")) {
                            vectorSource.tiles(listOf("$tileUrlFavourites&$currentSearchString"))
                        } else {
                            vectorSource.tiles(
                                listOf(
                                    "$tileUrlFavourites&$currentSearchString",
                                    ""
                                )
                            )
                        }
                    }
                }
                style.getLayerAs<SymbolLayer>("activePointFavouritesLayer")?.let { layer ->
                    layer.visibility(Visibility.NONE)
                }
            }, 700)
        }
    }

    /**
     * Turns on the location puck with pulsing and a zoom-scaled icon, then moves the camera and
     * updates the toolbar title. The scale goes linearly from 0.6 at zoom 0 to 1.0 at zoom 20, so
     * zoom 10 gives 0.8.
     */
    fun showMyLocation(longitude: Double, latitude: Double) {
        mapboxMap.let {
            mapView.location.updateSettings {
                this.enabled = true
                this.pulsingEnabled = true
                this.pulsingColor = ContextCompat.getColor(mapView.context, R.color.color_black_design_v2)
                this.locationPuck = LocationPuck2D(
                    topImage = AppCompatResources.getDrawable(
                        mapView.context,
                        R.drawable.ic_marker_my_location_v1,
                    ), scaleExpression = interpolate {
                        linear()
                        zoom()
                        stop {
                            literal(0.0)
                            literal(0.6)
                        }
                        stop {
                            literal(20.0)
                            literal(1.0)
                        }
                    }.toJson()
                )
            }

            // Asks for zoom 15, which becomes 14 when 3D buildings are on.
            animateMoveCameraByCoordinatesAndScale(latitude, longitude, 15.0)

            fragmentHandler?.prepareRegionNameToolbarTitle(
                LatLng(
                    latitude,
                    longitude
                )
            )
        }
    }

    /**
     * Eases to the point over 300 ms. with3dBuildings overrides the zoom argument with 14, so a
     * requested zoom of 17 still lands at 14.
     */
    fun animateMoveCameraByCoordinatesAndScale(latitude: Double, longitude: Double, zoom: Double) {
        mapboxMap.let {
            val options = CameraOptions.Builder().center(Point.fromLngLat(longitude, latitude))
                .zoom(if (with3dBuildings) 14.0 else zoom).build()
            it.easeTo(
                options, MapAnimationOptions.Builder().duration(300).build()
            )
        }
    }

    /**
     * Replaces the source's data with this single feature and shows the layer 100 ms later, posted
     * on the view. Only the visibility change is delayed.
     */
    internal fun showActivePoint(style: Style, feature: Feature) {
        style.getSourceAs<GeoJsonSource>("activePointSource")?.feature(feature)
        mapView.postDelayed({
            style.getLayerAs<CircleLayer>("activePointLayer")?.visibility(Visibility.VISIBLE)
        }, 100)
    }

    internal fun showActivePointFavourites(style: Style, feature: Feature) {
        style.getSourceAs<GeoJsonSource>("activePointFavouritesSource")?.feature(feature)
        mapView.postDelayed({
            style.getLayerAs<SymbolLayer>("activePointFavouritesLayer")
                ?.visibility(Visibility.VISIBLE)
        }, 100)
    }

    /**
     * Hides both highlight layers and clears both kinds of building selection. It runs at the
     * start of every map click and on every reset.
     */
    private fun hideActivePoint() {
        mapboxMap.getStyle()
            ?.getLayerAs<CircleLayer>("activePointLayer")
            ?.visibility(Visibility.NONE)
        mapboxMap.getStyle()
            ?.getLayerAs<SymbolLayer>("activePointFavouritesLayer")
            ?.visibility(Visibility.NONE)
        hideSelected3dBuilding()
        hideSelected3dBuildingCustomSelection()
    }

    /**
     * Every drawn point is kept as drawn, and only the displayed line is simplified. The tolerance
     * is 0.00001 in coordinate units, so points lying that close to the simplified line are
     * dropped from the geometry.
     */
    fun addPointPolylineOnMap(point: Point) {
        customSelectionPolylinePoints.add(point)
        customSelectionPolylineSource?.let { source ->
            val lineString = LineString.fromLngLats(PolylineUtils.simplify(customSelectionPolylinePoints, 0.00001))
            source.geometry(lineString)
        }
    }

    /**
     * Reverses applyCustomSelectionOnMap. It swaps the drawn geometry for a single point, which
     * line and fill layers do not draw, and removes fillLayer. It resets the six listing layer
     * filters to Expression.all() with no arguments, which every feature passes, makes the tile
     * buildings visible, empties the custom building source and tells the fragment.
     */
    fun revertDrawToStartState(isFromMapFragment: Boolean) {
        customSelectionPolylinePoints.clear()
        customSelectionPolylineSource?.let { source ->
            source.geometry(Point.fromLngLat(0.0, 0.0))
        }

        mapboxMap.getStyle()?.let { style ->
            style.removeStyleLayer("fillLayer")

            style.getLayerAs<CircleLayer>("newbuild")?.filter(Expression.all())
            style.getLayerAs<CircleLayer>("realtyInspected")?.filter(Expression.all())
            style.getLayerAs<CircleLayer>("realty")?.filter(Expression.all())

            style.getLayerAs<CircleLayer>("newbuildClickable")?.filter(Expression.all())
            style.getLayerAs<CircleLayer>("realtyInspectedClickable")?.filter(Expression.all())
            style.getLayerAs<CircleLayer>("realtyClickable")?.filter(Expression.all())

            style.getLayerAs<FillExtrusionLayer>("3d-buildings")
                ?.visibility(Visibility.VISIBLE)
            style.getSourceAs<GeoJsonSource>("3d_building_custom_selection")
                ?.let { source ->
                    source.featureCollection(FeatureCollection.fromFeatures(emptyList()))
                }
        }
        hideActivePoint()
        fragmentHandler?.revertDataToStartState(isFromMapFragment)
    }

    fun collectRealtyIdsFromLevels() { //collect realty ids from features by realtyId, newbuildId and custom 3d building ids
        // Queries the screen polygon traced by the drawn points across the three listing layers
        // and the custom building layer. The result arrives asynchronously.
        mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry.valueOf(mapboxMap.pixelsForCoordinates(customSelectionPolylinePoints)),
            RenderedQueryOptions(
                listOf("realtyInspected", "realty", "newbuild", "3d-buildings_custom_selection"),
                Value.nullValue()
            )
        ) { features ->
            run {
                // A set, so an id reached by several features counts once in
                // setAdvertCountForSearch.
                val loadedIds = mutableSetOf<Int>()
                if (features.value?.isNotEmpty() == true) {
                    features.value?.forEach { feature ->
                        try {
                            // Properties are checked in the order realtyId, then newbuildId, then
                            // realtyIdsCustom3d. Ids of 0 or less from the first two are skipped.
                            // An exception on one feature is logged and the loop carries on.
                            if (feature.feature.hasProperty("realtyId")) {
                                val id =
                                    feature.feature.getProperty("realtyId").asInt
                                if (id > 0) {
                                    loadedIds.add(id)
                                }
                            } else if (feature.feature.hasProperty("newbuildId")) {
                                val id =
                                    feature.feature.getProperty("newbuildId").asInt
                                if (id > 0) {
                                    loadedIds.add(id)
                                }
                            } else if (feature.feature.hasProperty("realtyIdsCustom3d")) {
                                // The property holds a JSON array of strings: for example
                                // ["12","34"] adds 12 and 34, each converted with toIntOrDefault.
                                feature.feature.getProperty("realtyIdsCustom3d").asString?.let {
                                    val tempRealtyIds: List<String> =
                                        SocketClient.gson.fromJson(
                                            it,
                                            object : TypeToken<List<String>>() {}.type
                                        )
                                    val tempIntegerIds = tempRealtyIds.map { id ->
                                        id.toIntOrDefault()
                                    }
                                    if (tempIntegerIds.isNotEmpty()) {
                                        loadedIds.addAll(tempIntegerIds)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            logE("MapboxHelper", e.toString())
                        }
                    }

                }
                // An empty result shows a toast and resets the whole selection, including the
                // fragment's data.
                if (loadedIds.isEmpty()) {
                    mapView.context.showToast(mapView.context.getString(R.string.no_advert_set_on_map))
                    revertDrawToStartState(true)
                } else {
                    fragmentHandler?.let { handler ->
                        handler.setAdvertCountForSearch(loadedIds.size)
                        handler.setViewSelectedAdvertsClickListener(
                            loadedIds.toList(), handler.getRegionId()
                        )
                    }
                }
            }
        }
    }

    /**
     * Closes the drawn path into a polygon, fills it, and filters every listing layer to features
     * inside it. It then collects ids, from the building query when 3D buildings are on and from
     * the point layers otherwise. With no points drawn, it resets instead. fillLayer is added
     * before that check, so calling this twice without a revert meets an id that already exists.
     */
    fun applyCustomSelectionOnMap() {
        mapboxMap.getStyle()?.let { style ->
            style.getLayerAs<CircleLayer>("activePointLayer")?.visibility(Visibility.NONE)
            val fillLayer =
                FillLayer("fillLayer", "customPolylineSource").fillColor(ContextCompat.getColor(mapView.context, R.color.draw_on_map_fill_zone))
            style.addLayer(fillLayer)
            if (customSelectionPolylinePoints.isNotEmpty()) {
                // Adds points to the shared list that lead from the last drawn point back to the
                // first, so the ring ends where it started.
                addAdditionalPointsBetweenFirstAndLastPoint(customSelectionPolylinePoints)
                try {
                    val polygon = Polygon.fromLngLats(
                        listOf(
                            PolylineUtils.simplify(
                                customSelectionPolylinePoints, 0.00001
                            )
                        )
                    )
                    customSelectionPolylineSource?.geometry(polygon)


                    // within(polygon) keeps only features inside the polygon. Both the visible and
                    // the clickable layers are filtered, so clicks only reach the points still
                    // drawn.
                    style.getLayerAs<CircleLayer>("realtyInspected")?.filter(within(polygon))
                    style.getLayerAs<CircleLayer>("realty")?.filter(within(polygon))
                    style.getLayerAs<CircleLayer>("newbuild")?.filter(within(polygon))

                    style.getLayerAs<CircleLayer>("realtyInspectedClickable")
                        ?.filter(within(polygon))
                    style.getLayerAs<CircleLayer>("realtyClickable")
                        ?.filter(within(polygon))
                    style.getLayerAs<CircleLayer>("newbuildClickable")
                        ?.filter(within(polygon))

                    if (with3dBuildings) {
                        // The query uses all the screen points, closing ones included, not the
                        // simplified polygon. The features go to collectCustomSelection3DFeatures
                        // on Dispatchers.Default together with the polygon and style.
                        val geometry = RenderedQueryGeometry.valueOf(mapboxMap.pixelsForCoordinates(customSelectionPolylinePoints))
                        val options = RenderedQueryOptions(listOf("3d-buildings"), Value.nullValue())
                        mapboxMap.queryRenderedFeatures(
                            geometry,
                            options
                        ) { features ->
                            mainCoroutineScope.launch(Dispatchers.Default) {
                                collectCustomSelection3DFeatures(
                                    features,
                                    this@MapboxHelper,
                                    polygon,
                                    style
                                )
                            }
                        }
                    } else { // without 3d buildings collect realty from the point layers
                        collectRealtyIdsFromLevels()
                    }
                } catch (e: Exception) {
                    logE("MapboxHelper", e.toString())
                }
            } else {
                revertDrawToStartState(true)
            }
        }
    }

    /**
     * With a first latitude of 50.0 and a last of 50.5, the step is (50.5 - 50.0) / 50 = 0.01. The
     * added latitudes then run 50.49, 50.48 and so on down to 50.0, and longitude steps the same
     * way. An empty list makes last() throw, which is caught and logged.
     */
    private fun addAdditionalPointsBetweenFirstAndLastPoint(polylinePoints: MutableList<Point>) {
        try {  //add additional points between start and end point
            val stepCount = 50

            val latitudeStep =
                (polylinePoints.last().latitude() - polylinePoints.first().latitude()) / stepCount

            val longitudeStep =
                (polylinePoints.last().longitude() - polylinePoints.first().longitude()) / stepCount

            var currentLatitude = polylinePoints.last().latitude()
            var currentLongitude = polylinePoints.last().longitude()
            repeat(stepCount) {
                currentLatitude -= latitudeStep
                currentLongitude -= longitudeStep
                polylinePoints.add(Point.fromLngLat(currentLongitude, currentLatitude))
            }
        } catch (e: Exception) {
            logE("MapboxHelper", e.toString())
        }
    }

    /**
     * Cancelling the scope's children first means repeated source-loaded events leave only the
     * newest load3dBuildings call running.
     */
    private fun get3dBuildingsInfo(mapboxMap: MapboxMap) {
        job.cancelChildren()
        mainCoroutineScope.launch {
            load3dBuildings(mapboxMap)
        }
    }

    /**
     * Uses the _v2 event name under the V3 design, then sends the shared map-point event with the
     * house block type.
     */
    fun sendEvent3DBuildingClicked() {
        EventSender.sendAnalytic(
            if (fragmentHandler?.isDesignV3SearchResult() == true) "map_sr_realty_house_click_v2"
            else "map_sr_realty_house_click"
        )
        sendEventMapPointClicked(Event527.BlockType.MAP_POINT_HOUSE)
    }

    /**
     * Shared map-point event: form type 226, sale type 1 and the MAP_POINT action block, with only
     * the block type varying.
     */
    private fun sendEventMapPointClicked(blockType: Event527.BlockType) {
        EventSender.send(
            Event527.Builder().setFormType(226).setRealtySaleType(1)
                .setActionBlock(Event527.ActionBlock.MAP_POINT.event)
                .setBlockType(blockType.event).build()
        )
    }

    /**
     * A stored user_id of 42 gives "&user_id=42". A missing key reads as 0 and falls back to the
     * ui parameter from getUiCookie.
     */
    fun getUserIdTileParam(): String {
        val userId = sPrefDefault.getInt("user_id", 0)
        return if (userId > 0) {
            "&user_id=$userId"
        } else {
            "&ui=${getUiCookie(mapView.context)}"
        }
    }
}
