/*
 * Lets the user choose an apartment address by panning a Mapbox map under a fixed centre marker,
 * then confirm it. A GPS helper supplies the user's position: the fragment centres the camera on
 * it, records it in the activity-scoped view model and limits the camera to a box of about 3 km
 * around it. Each time a pan gesture ends, the camera centre is reverse-geocoded in a background
 * coroutine and the street text in the Compose footer updates. The confirm button stores the
 * current camera centre as the selected location and then opens the pre-capture screen through the
 * mediator.
 */
package com.renvotix.dom.domVideo.presentation

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.attribution.AttributionViewPlugin
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.LogoViewPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import com.renvotix.common.location.GPSTrackerHelper
import com.renvotix.common.util.getStyleUri
import com.renvotix.common.util.extension.getToPx
import com.renvotix.core.LocaleProvider
import com.renvotix.core_api.mediators.AppWithFacade
import com.renvotix.core_api.mediators.DomVideoMediator
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R
import com.renvotix.dom.domVideo.databinding.FragmentDomLocationPickerBinding
import com.renvotix.dom.domVideo.di.DomVideoComponent
import com.renvotix.resources.R as ResourcesR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class LocationPickerFragment : Fragment() {

    /**
     * Filled by DomVideoComponent in onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var fragmentMediator: DomVideoMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the locations written here stay available to later fragments in
     * the same activity. The factory reference is read lazily on first access, which happens after
     * injection.
     */
    private val stateViewModel: VideoStateViewModel by activityViewModels(
        factoryProducer = ::viewModelFactory,
    )

    /**
     * Written only from the geocoding coroutine, on the main thread, and read by the footer
     * composition, which recomposes when it changes.
     */
    private val selectedStreet = mutableStateOf("")

    private lateinit var gpsTrackerHelper: GPSTrackerHelper

    private var _binding: FragmentDomLocationPickerBinding? = null

    /**
     * Throws after onDestroyView, so GPS callbacks or geocoding results that arrive after the view
     * is gone fail here instead of touching a stale view.
     */
    private val binding: FragmentDomLocationPickerBinding
        get() = _binding ?: throw IllegalStateException("binding destroyed")

    /**
     * Holds the latest reverse-geocoding job so that a newer request can cancel the older one.
     */
    private var locationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initGpsTracker and before any access to stateViewModel, which
        // needs viewModelFactory.
        DomVideoComponent.create((requireActivity().application as AppWithFacade).facade).inject(this)
        // The helper is created once per fragment instance, before any view exists. Its overrides
        // reach binding only when they are called, so they work only while the view is alive.
        initGpsTracker()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDomLocationPickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls skip any of these plugins that the map does not provide.
        binding.mapView.run {
            getPlugin<LogoViewPlugin>(Plugin.MAPBOX_LOGO_PLUGIN_ID)?.enabled = false
            getPlugin<ScaleBarPlugin>(Plugin.MAPBOX_SCALEBAR_PLUGIN_ID)?.enabled = false
            getPlugin<AttributionViewPlugin>(Plugin.MAPBOX_ATTRIBUTION_PLUGIN_ID)?.enabled = false
        }

        binding.footer.run {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's, matching the lifetime of binding.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                DomTheme {
                    Column(
                        modifier = Modifier
                            .background(
                                color = DomTheme.colors.white,
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                            )
                            .padding(all = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text.Footnote(text = "Адреса квартири:")
                        Spacer(modifier = Modifier.height(8.dp))
                        // remember returns the same fragment-level state object, and reading value
                        // subscribes this text to geocoder updates.
                        Text.TitleM(text = remember { selectedStreet }.value)
                        Spacer(modifier = Modifier.height(16.dp))
                        // The selection is the camera centre, which is where the centred marker
                        // sits. It is written to the view model before navigating, so the next
                        // screen can read it.
                        ButtonPrimary(
                            onClick = {
                                val location = binding.mapView.getMapboxMap().cameraState.center
                                setUserSelectLocation(
                                    lat = location.latitude(),
                                    lon = location.longitude()
                                )
                                fragmentMediator.startPreCaptureFragment(
                                    R.id.fragmentContainer,
                                    requireActivity().supportFragmentManager
                                )
                            },
                            modifier = Modifier.fillMaxWidth(),
                            text = "Підтвердити адресу",
                        )
                    }
                }
            }
        }

        // The style URI depends on the current language. The marker is added only once the style
        // has loaded, and onViewCreated adds exactly one marker per view.
        binding.mapView.getMapboxMap().loadStyleUri(getStyleUri(LocaleProvider.getLangId())) {
            binding.mapView.addView(createHoveringMarker())
        }

        binding.btnMyLocation.setOnClickListener {
            // The result arrives asynchronously in locationReceived, not here.
            gpsTrackerHelper.getMyLocation()
        }
        // Only the end of a pan does any work, so geocoding runs once per gesture instead of on
        // every frame. Camera moves made by easeTo do not call this listener, which is why
        // showUserLocation geocodes on its own.
        val onMoveListener = object : OnMoveListener {
            override fun onMoveBegin(detector: MoveGestureDetector) {

            }

            override fun onMove(detector: MoveGestureDetector): Boolean = false

            override fun onMoveEnd(detector: MoveGestureDetector) {
                val locCenter = binding.mapView.getMapboxMap().cameraState.center
                showStreetLocation(lat = locCenter.latitude(), lon = locCenter.longitude())
            }
        }
        binding.mapView.getMapboxMap().addOnMoveListener(onMoveListener)
        // Asks for a fix every time the view is created. A successful fix then centres the map and
        // sets its bounds.
        gpsTrackerHelper.getMyLocation()
    }

    /**
     * The marker overlays the map at its centre. The extra bottom padding, converted with getToPx,
     * makes the view taller below the image, so the drawable sits above the exact centre point.
     */
    private fun createHoveringMarker(): ImageView = ImageView(requireContext()).apply {
        setImageResource(com.renvotix.dom.domVideo.R.drawable.ic_select_location)
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER,
        )
        setPadding(paddingLeft, paddingTop, paddingRight, 32.getToPx())
    }

    override fun onDestroyView() {
        // Cleared before super so that binding cannot be used once the view is torn down.
        _binding = null
        super.onDestroyView()
    }

    private fun initGpsTracker() {
        gpsTrackerHelper = object : GPSTrackerHelper(requireContext()) {
            override fun getActivityResultCaller(): ActivityResultCaller = this@LocationPickerFragment

            override fun getDefaultSharedPreferences(): SharedPreferences {
                // A private preferences file under a fixed name, handed to the helper.
                return requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
            }

            override fun getSnackBarContainer(): ViewGroup {
                // Requires a live view, so a snackbar shown after onDestroyView throws.
                return binding.container
            }

            override fun locationRequestProcess() {
            }

            // LatLng stores latitude first, while Mapbox Point takes longitude first. The fix is
            // checked against the camera bounds set on the map, which applyLocalBounds narrows, so
            // a later fix outside that box shows the toast instead of moving the map. When a fix
            // is accepted, the order of steps is geocode and animate, then store the fix, then
            // restrict the bounds.
            override fun locationReceived(currentPosition: LatLng) {
                val position = Point.fromLngLat(currentPosition.longitude, currentPosition.latitude)
                if (binding.mapView.getMapboxMap().getBounds().bounds.contains(position, false)) {
                    showUserLocation(currentPosition)
                    updateUserLocation(lat = currentPosition.latitude, lon = currentPosition.longitude)
                    val localCurrentLocation = Location("locationUser").apply {
                        latitude = currentPosition.latitude
                        longitude = currentPosition.longitude
                    }
                    applyLocalBounds(localCurrentLocation)
                } else {
                    // The application context is used so that the toast does not depend on the
                    // fragment's context.
                    Toast.makeText(
                        requireContext().applicationContext,
                        getString(R.string.map_not_available_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Starts geocoding the fix directly, because the camera animation below does not count as a
     * pan gesture.
     */
    fun showUserLocation(currentPosition: LatLng) {
        showStreetLocation(lat = currentPosition.latitude, lon = currentPosition.longitude)
        val locationComponent = binding.mapView.location
        locationComponent.updateSettings {
            this.enabled = true
            this.pulsingEnabled = true
            this.pulsingColor = ContextCompat.getColor(requireContext(), ResourcesR.color.color_black_design_v2)
            this.locationPuck = LocationPuck2D(
                topImage = AppCompatResources.getDrawable(requireContext(), ResourcesR.drawable.ic_marker_my_location_v1),
                scaleExpression = interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.6)
                    }
                    stop {
                        literal(20.0)
                        literal(1.2)
                    }
                }.toJson(),
            )
        }

        val cameraOptions = CameraOptions.Builder()
            .center(
                Point.fromLngLat(
                    currentPosition.longitude,
                    currentPosition.latitude
                )
            )
            .zoom(15.0)
            .build()
        // A 300 ms animation to zoom 15, the same value later set as minZoom in applyLocalBounds.
        binding.mapView.getMapboxMap().easeTo(
            cameraOptions,
            MapAnimationOptions.Builder()
                .duration(300L)
                .build()
        )
    }

    /**
     * Bearings are in radians, measured clockwise from north. 3.925 is about 225°, which lies
     * south-west, and 0.785 is about 45°, which lies north-east, each 3000 m away. The box
     * therefore reaches about 3000 × cos 45° ≈ 2121 m north, south, east and west of the user.
     */
    fun applyLocalBounds(userLocation: Location) {
        val topLeftCorner = createLocationWithDistance(
            userLocation,
            // Angle from crow flight(Calculate angle)
            3.925,
        )
        val topLeftCornerPoint = Point.fromLngLat(topLeftCorner.longitude, topLeftCorner.latitude)
        val bottomRightCorner = createLocationWithDistance(
            userLocation,
            // Angle from crow flight(Calculate angle)
            0.785,
        )
        val bottomRightCornerPoint =
            Point.fromLngLat(bottomRightCorner.longitude, bottomRightCorner.latitude)

        // CoordinateBounds takes the south-west corner first and the north-east corner second. The
        // false flag keeps the bounds finite.
        val boundsLocal = CoordinateBounds(topLeftCornerPoint, bottomRightCornerPoint, false)
        // Restricts the camera to the box and stops the user zooming out below 15.
        binding.mapView.getMapboxMap().setBounds(
            CameraBoundsOptions.Builder()
                .bounds(boundsLocal)
                .minZoom(15.0)
                .build()
        )
    }

    private fun showStreetLocation(lat: Double, lon: Double) {
        // Cancelling the previous job means a stale result is dropped if it reaches withContext
        // after a newer pan.
        locationJob?.cancel()
        locationJob = lifecycleScope.launch(SupervisorJob() + Dispatchers.Default) {
            try {
                // If the fragment is detached, requireContext throws here and the catch below
                // swallows the error.
                val geocoder = Geocoder(requireContext(), LocaleProvider.userLocale)
                // A blocking lookup for at most one result, which is why it runs on
                // Dispatchers.Default.
                val newAddresses = geocoder.getFromLocation(lat, lon, 1)
                // A null result ends the coroutine quietly. An empty list throws in get(0), the
                // catch swallows it, and the street text stays unchanged.
                val address = newAddresses?.get(0) ?: return@launch
                withContext(Dispatchers.Main) {
                    selectedStreet.value = "${address.thoroughfare}, ${address.subThoroughfare}"
                }
            } catch (e: Throwable) {
                // The coroutine CancellationException is a type alias of this java.util.concurrent
                // class on the JVM, so cancellation is rethrown and every other failure is
                // ignored.
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    /**
     * Stores the GPS fix, kept separate from the address the user confirms.
     */
    fun updateUserLocation(lat: Double, lon: Double) {
        stateViewModel.setUserLocation(lat, lon)
    }

    /**
     * Stores the confirmed camera centre.
     */
    fun setUserSelectLocation(lat: Double, lon: Double) {
        stateViewModel.setUserSelectedLocation(lat, lon)
    }

    /**
     * Returns the point reached by travelling distance metres along bearing from startLoc on a
     * sphere of radius 6371 km. This uses the standard great-circle destination formula.
     */
    private fun createLocationWithDistance(
        startLoc: Location,
        bearing: Double,
        distance: Double = 3000.0
    ): Location {
        val newLoc = Location("newLocation")
        val radius = 6371e3
        val lat1 = Math.toRadians(startLoc.latitude)
        val lon1 = Math.toRadians(startLoc.longitude)
        // The angular distance in radians. For the default, 3000 / 6371000 ≈ 0.000471.
        val dR = distance / radius

        val lat2 = kotlin.math.asin(sin(lat1) * cos(dR) + cos(lat1) * sin(dR) * cos(bearing))
        var lon2 = lon1 + atan2(
            sin(bearing) * sin(dR) * cos(lat1),
            cos(dR) - sin(lat1) * sin(lat2)
        )
        // Wraps longitudes above +π into the negative range. For example, π + 0.01 becomes (2π +
        // 0.01) % 2π − π = −π + 0.01.
        lon2 = (lon2 + Math.PI) % (2 * Math.PI) - Math.PI

        // If either computed coordinate is exactly zero, both coordinates are returned as 0.0
        // instead of being converted to degrees.
        if (lat2 != 0.0 && lon2 != 0.0) {
            newLoc.latitude = Math.toDegrees(lat2)
            newLoc.longitude = Math.toDegrees(lon2)
        } else {
            newLoc.latitude = 0.0
            newLoc.longitude = 0.0
        }
        return newLoc
    }

    companion object {
        @JvmStatic
        fun newInstance(): LocationPickerFragment = LocationPickerFragment()
    }
}
