/*
 * Callback that is handed the GPSTracker instance so the receiver can show the user's location
 * from it.
 */
package com.renvotix.common.location

interface GPSTrackerCallback {
    fun showMyLocation(tracker: GPSTracker)
}
