/*
 * Runs a location flow for a screen and hands the result to the subclass as a LatLng through
 * locationReceived. getMyLocation is the entry point: it checks fine and coarse permission
 * together, then either reads a position or shows one of two snackbars. One snackbar opens the
 * system permission dialog and the other opens settings. A stored
 * "never_ask_again_request_location" flag chooses between them. A position comes either straight
 * from GPSTracker or from a one-shot fused-provider request, and both result launchers feed back
 * into that same path.
 */
package com.renvotix.common.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.renvotix.common.R
import com.renvotix.common.util.showToast
import com.renvotix.dom.resources.customViewElements.CustomSnackbar

/**
 * The subclass supplies the snackbar parent, the preferences, the result caller and optional
 * analytic hooks.
 */
abstract class GPSTrackerHelper(private val context: Context) {

    /**
     * Both launchers are assigned in initResultLaunchers during construction, so they are ready
     * before any public method can launch them.
     */
    private lateinit var myLocationSettingsResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var myLocationPermissionResultLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var gpsTrackerCallback: GPSTrackerCallback
    /**
     * Created once and reused for every request, and the location paths call stopUsingGPS on it
     * once a position has been delivered.
     */
    private lateinit var tracker: GPSTracker

    /**
     * Both steps run inside the base constructor, so getActivityResultCaller is called before the
     * subclass's own property initializers. AndroidX also requires the helper to be built before
     * its caller reaches STARTED.
     */
    init {
        initGpsTracker()
        initResultLaunchers()
    }

    /**
     * Clearing the flag means a later revocation brings back the permission-request snackbar
     * instead of the settings snackbar.
     */
    private fun locationPermissionGranted() {
        getDefaultSharedPreferences().edit {
            remove("never_ask_again_request_location")
        }
    }

    private fun locationPermissionNeverAskAgain() {
        getDefaultSharedPreferences().edit {
            putBoolean("never_ask_again_request_location", true)
        }
    }

    /**
     * Both permissions must be granted. Approximate-only access (coarse granted, fine denied)
     * still counts as not granted and leads to a snackbar.
     */
    fun getMyLocation() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            tryShowMyLocation()
            locationPermissionGranted()
        } else {
            if (getDefaultSharedPreferences().getBoolean(
                    "never_ask_again_request_location",
                    false
                )
            ) {
                showSnackbarGoToGeoSettings()
            } else {
                showRequestLocationSnackbar()
            }
        }
    }

    /**
     * If permission is already granted, the problem must be disabled location, so the system
     * location settings open. Otherwise the app details page opens, where permissions can be
     * changed.
     */
    fun openPermissionSettings() {
        val permissionsGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        val intent = if (permissionsGranted) {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        } else {
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
        }
        val componentName = intent.resolveActivity(context.packageManager)
        // When no activity resolves the intent, nothing is launched and the user gets no feedback.
        if (componentName != null) {
            myLocationSettingsResultLauncher.launch(intent)
        }
    }

    /**
     * Both permissions go in one dialog, and the answer arrives in
     * myLocationPermissionResultLauncher.
     */
    fun requestLocationPermission() {
        sendAnalyticLocationPermissionShow()
        myLocationPermissionResultLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * LENGTH_INDEFINITE keeps the bar visible until the user picks the action or the close button.
     */
    protected open fun showRequestLocationSnackbar() {
        sendAnalyticLocationSnackBarShow()
        CustomSnackbar
            .make(
                getSnackBarContainer(),
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            .setText(context.getString(R.string.permission_to_get_geo_position))
            .setAction {
                sendAnalyticLocationSnackBarYes()
                requestLocationPermission()
            }
            .setActionClose {
                sendAnalyticLocationSnackBarNo()
                requestLocationSnackbarActionClose()
            }
            .show()
    }

    /**
     * A fused request starts only when both permissions are granted and the tracker reports
     * location settings enabled. If permissions are missing, it falls back to the same flag-based
     * snackbar choice as getMyLocation.
     */
    private fun createLocationRequest() {
        tracker.getLocation()

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            tracker.isLocationSettingsEnabled()
        ) {
            // GPS_PROVIDER is required here, so a device with only network location enabled gets
            // the toast instead.
            if (tracker.getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Lets the subclass react before updates start, since the fused callback may
                // arrive much later.
                locationRequestProcess()
                val locationProviderClient =
                    LocationServices.getFusedLocationProviderClient(context)

                val locationRequest = LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    // 30 s is the desired interval and 5 s the fastest allowed. Because the
                    // callback removes itself after the first result, usually only one delivery
                    // happens.
                    interval = 30 * 1000L
                    fastestInterval = 5 * 1000L
                    // When the hook returns true, the provider may hold the first delivery until
                    // an accurate fix is available.
                    setWaitForAccurateLocation(isAccurateLocation())
                }
                val locationCallback: LocationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        // lastLocation is the newest fix in the delivered batch.
                        locationReceived(
                            LatLng(
                                locationResult.lastLocation!!.latitude,
                                locationResult.lastLocation!!.longitude
                            )
                        )
                        // Removing the callback inside its own first invocation is what makes this
                        // a one-shot read.
                        locationProviderClient.removeLocationUpdates(this)
                        tracker.stopUsingGPS()
                    }
                }
                locationProviderClient.requestLocationUpdates(
                    locationRequest, locationCallback,
                    Looper.getMainLooper()
                )
            } else {
                cantShowMyLocation()
            }
        } else {
            if (getDefaultSharedPreferences().getBoolean(
                    "never_ask_again_request_location",
                    false
                )
            ) {
                showSnackbarGoToGeoSettings()
            } else {
                showRequestLocationSnackbar()
            }
        }
    }

    /**
     * Shown when the flag records a permanent denial or location settings are off, and its action
     * leads to openPermissionSettings.
     */
    protected open fun showSnackbarGoToGeoSettings() {
        sendAnalyticLocationSettingsSnackBarShow()
        CustomSnackbar
            .make(
                getSnackBarContainer(),
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            .setText(context.getString(R.string.enable_geo_reporting))
            .setAction {
                sendAnalyticLocationSettingsSnackBarYes()
                openPermissionSettings()
            }
            .setActionClose {
                sendAnalyticLocationSettingsSnackBarNo()
            }
            .show()
    }

    /**
     * With settings enabled, a location the tracker can already give is used at once, unless
     * accuracy is required. For example, when isAccurateLocation returns true, the fused request
     * path is always taken.
     */
    private fun tryShowMyLocation() {
        tracker.getLocation()

        if (tracker.isLocationSettingsEnabled()) {
            if (tracker.canGetLocation() && !isAccurateLocation()) {
                gpsTrackerCallback.showMyLocation(tracker)
            } else {
                createLocationRequest()
            }
        } else {
            // The tracker is stopped before prompting, so nothing keeps listening while the user
            // is in settings.
            tracker.stopUsingGPS()
            showSnackbarGoToGeoSettings()
        }
    }

    private fun cantShowMyLocation() {
        val mess = context.getString(R.string.gps_not_enabled_message)
        context.showToast(mess)
    }

    private fun initGpsTracker() {
        // Converts the tracker's current location to a LatLng for locationReceived and then stops
        // GPS use, so each showMyLocation call gives one delivery.
        gpsTrackerCallback = object : GPSTrackerCallback {
            override fun showMyLocation(tracker: GPSTracker) {
                with(tracker.getLocation()) {
                    locationReceived(LatLng(latitude, longitude))
                }
                tracker.stopUsingGPS()
            }
        }
        tracker = GPSTracker(
            mContext = context,
            callback = gpsTrackerCallback,
            showSettingsAlert = false
        )
    }

    private fun initResultLaunchers() {
        // The activity result code is ignored, and permission is checked again on return. Both
        // branches call createLocationRequest, which shows a snackbar again if permission is still
        // missing.
        myLocationSettingsResultLauncher = getActivityResultCaller().registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Only the granted branch reports the analytic event, even though the follow-up
                // call is the same.
                sendAnalyticLocationSettingsPermissionGranted()
                createLocationRequest()
            } else {
                createLocationRequest()
            }
        }
        myLocationPermissionResultLauncher =
            getActivityResultCaller().registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                // A single denied entry makes the result a denial. An empty map, which the
                // contract returns when the request is interrupted, leaves allGranted true.
                var allGranted = true
                it.values.forEach { granted ->
                    if (!granted) {
                        allGranted = false
                    }
                }
                if (allGranted) {
                    tryShowMyLocation()
                    locationPermissionGranted()
                    sendAnalyticLocationPermissionGranted()
                } else {
                    locationPermissionDenied()
                    // After a denial, a false rationale for either denied permission means the system
                    // will not show the dialog again. The stored flag then switches later prompts
                    // to the settings snackbar. A non-Activity context never sets it.
                    if (checkNeverAskAgainRequestLocation()) locationPermissionNeverAskAgain()
                    sendAnalyticLocationPermissionDenied()
                }
            }
    }

    /**
     * Returns true when fine has no rationale to show, or when coarse is denied and has no
     * rationale either. For example, after "don't ask again" on both, each rationale is false, so
     * the result is true. If coarse is granted and fine's rationale is still true, the result is
     * false.
     */
    private fun checkNeverAskAgainRequestLocation(): Boolean {
        val activity = context as? Activity ?: return false
        return !ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) || (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
    }

    /**
     * This hook and the analytic hooks below are empty by default, so subclasses override only the
     * events they need.
     */
    open fun locationPermissionDenied() {}

    open fun sendAnalyticLocationPermissionDenied() {}

    open fun sendAnalyticLocationPermissionGranted() {}

    open fun sendAnalyticLocationPermissionShow() {}

    open fun sendAnalyticLocationSnackBarNo() {}

    open fun sendAnalyticLocationSnackBarShow() {}

    open fun sendAnalyticLocationSnackBarYes() {}

    open fun sendAnalyticLocationSettingsSnackBarNo() {}

    open fun sendAnalyticLocationSettingsSnackBarShow() {}

    open fun sendAnalyticLocationSettingsSnackBarYes() {}

    open fun sendAnalyticLocationSettingsPermissionGranted() {}

    open fun requestLocationSnackbarActionClose() {}

    /**
     * The default false lets tryShowMyLocation accept the tracker's immediate location whenever
     * canGetLocation is true.
     */
    protected open fun isAccurateLocation(): Boolean = false

    /**
     * This is the parent view for both snackbars and is read every time one is shown.
     */
    abstract fun getSnackBarContainer(): ViewGroup

    abstract fun locationReceived(currentPosition: LatLng)

    abstract fun locationRequestProcess()

    /**
     * Holds the never-ask-again flag, so it must return the same store on every call for the
     * snackbar choice to persist.
     */
    abstract fun getDefaultSharedPreferences(): SharedPreferences

    /**
     * Called from the constructor through initResultLaunchers, so it must not rely on subclass
     * state set later.
     */
    abstract fun getActivityResultCaller(): ActivityResultCaller

}
