package com.renvotix.common.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.renvotix.common.R

/**
 * Takes the last known fix of the GPS and network providers and listens for new ones; each new
 * fix is reported through callback until stopUsingGPS. With showSettingsAlert, getLocation offers
 * the location settings when both providers are off.
 */
class GPSTracker(
    private val mContext: Context,
    private val callback: GPSTrackerCallback,
    private val showSettingsAlert: Boolean
) : LocationListener {

    private val locationManager =
        mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var canGetLocation = false
    private var location: Location? = null

    var latitude = 0.0
        private set
    var longitude = 0.0
        private set

    fun getLocationManager(): LocationManager = locationManager

    fun isLocationSettingsEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)

    fun canGetLocation(): Boolean = canGetLocation

    /**
     * Never null: without any fix the location holds the last coordinates read (0.0 at first).
     */
    @SuppressLint("MissingPermission")
    fun getLocation(): Location {
        val providers = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .filter { runCatching { locationManager.isProviderEnabled(it) }.getOrDefault(false) }
        canGetLocation = providers.isNotEmpty()
        if (!canGetLocation) {
            if (showSettingsAlert) showSettingsAlert()
        } else if (hasLocationPermission()) {
            providers.forEach { provider ->
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this)
                locationManager.getLastKnownLocation(provider)?.let { location = it }
            }
        }
        location?.let {
            latitude = it.latitude
            longitude = it.longitude
        }
        return location ?: Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
        }
    }

    fun stopUsingGPS() {
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        latitude = location.latitude
        longitude = location.longitude
        callback.showMyLocation(this)
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun showSettingsAlert() {
        AlertDialog.Builder(mContext)
            .setMessage(R.string.enable_geo_reporting)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                mContext.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.cancel_v2) { dialog, _ -> dialog.cancel() }
            .show()
    }

    private companion object {
        const val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f
        const val MIN_TIME_BW_UPDATES = 60_000L
    }
}
