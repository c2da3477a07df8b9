// Stand-in for Mapbox Maps v10 (com.mapbox.maps): a map controller that renders nothing. It keeps
// the style, camera, bounds, feature states and listeners the app sets; rendered-feature queries
// find nothing. Style loads, events and query results are delivered on the main looper.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class MapboxMap internal constructor(private val view: View) {
    private val main = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private val observers = mutableListOf<Pair<String, Observer>>()
    private var bounds = CameraBounds(CoordinateBounds(Point.fromLngLat(-180.0, -90.0), Point.fromLngLat(180.0, 90.0), true), 22.0, 0.0)
    internal val gestures = GesturesPlugin()
    val featureStates = HashMap<String, Value>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    fun getStyle(): Style? = style

    @JvmOverloads
    fun loadStyle(
        styleExtension: StyleExtensionImpl,
        onStyleLoaded: Style.OnStyleLoaded? = null,
        onMapLoadErrorListener: OnMapLoadErrorListener? = null
    ) = load(styleExtension.styleUri, styleExtension, onStyleLoaded)

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded?) = load(styleUri, null, onStyleLoaded)

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded?, onMapLoadErrorListener: OnMapLoadErrorListener?) =
        load(styleUri, null, onStyleLoaded)

    private fun load(uri: String, extension: StyleExtensionImpl?, onStyleLoaded: Style.OnStyleLoaded?) {
        style = null
        main.post {
            val loaded = Style(uri, this)
            style = loaded
            extension?.let { ext ->
                ext.images.forEach { image -> image.bitmap?.let { loaded.addImage(image.imageId, it) } }
                ext.sources.forEach { loaded.addSource(it) }
                ext.layers.forEach { loaded.addLayer(it) }
            }
            onStyleLoaded?.onStyleLoaded(loaded)
        }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        val minZoom = bounds.minZoom
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            (cameraOptions.zoom ?: cameraState.zoom).coerceIn(minZoom, bounds.maxZoom),
            cameraOptions.pitch ?: cameraState.pitch,
            cameraOptions.bearing ?: cameraState.bearing
        )
    }

    fun setBounds(options: CameraBoundsOptions) {
        bounds = CameraBounds(options.bounds ?: bounds.bounds, options.maxZoom ?: bounds.maxZoom, options.minZoom ?: bounds.minZoom)
        setCamera(CameraOptions.Builder().build())
    }

    fun getBounds(): CameraBounds = bounds

    private fun worldSize(zoom: Double) = 512.0 * view.resources.displayMetrics.density * 2.0.pow(zoom)

    private fun project(point: Point, zoom: Double): Pair<Double, Double> {
        val lat = Math.toRadians(point.latitude().coerceIn(-85.05112878, 85.05112878))
        val size = worldSize(zoom)
        return (point.longitude() + 180.0) / 360.0 * size to (1 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2 * size
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val (x, y) = project(coordinate, cameraState.zoom)
        val (cx, cy) = project(cameraState.center, cameraState.zoom)
        return ScreenCoordinate(x - cx + view.width / 2.0, y - cy + view.height / 2.0)
    }

    fun pixelsForCoordinates(coordinates: List<Point>): List<ScreenCoordinate> = coordinates.map { pixelForCoordinate(it) }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = coordinateAt(pixel, cameraState.center, cameraState.zoom)

    private fun coordinateAt(pixel: ScreenCoordinate, center: Point, zoom: Double): Point {
        val (cx, cy) = project(center, zoom)
        val size = worldSize(zoom)
        val x = cx + pixel.x - view.width / 2.0
        val y = cy + pixel.y - view.height / 2.0
        return Point.fromLngLat(x / size * 360.0 - 180.0, Math.toDegrees(atan(sinh(PI * (1 - 2 * y / size)))))
    }

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val center = camera.center ?: cameraState.center
        val zoom = camera.zoom ?: cameraState.zoom
        return CoordinateBounds(
            coordinateAt(ScreenCoordinate(0.0, view.height.toDouble()), center, zoom),
            coordinateAt(ScreenCoordinate(view.width.toDouble(), 0.0), center, zoom)
        )
    }

    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) {
        main.post { callback.run(Expected(null, emptyList())) }
    }

    fun setFeatureState(sourceId: String, sourceLayerId: String?, featureId: String, state: Value) {
        featureStates["$sourceId/${sourceLayerId.orEmpty()}/$featureId"] = state
    }

    fun subscribe(observer: Observer, events: List<String>) {
        events.forEach { observers.add(it to observer) }
    }

    fun unsubscribe(observer: Observer, events: List<String>) {
        observers.removeAll { it.second === observer && it.first in events }
    }

    fun unsubscribe(observer: Observer) {
        observers.removeAll { it.second === observer }
    }

    internal fun emit(type: String, data: Any?) {
        val event = Event(type, data)
        observers.filter { it.first == type }.forEach { it.second.notify(event) }
    }
}
