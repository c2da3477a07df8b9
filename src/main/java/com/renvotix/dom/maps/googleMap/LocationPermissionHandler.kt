/*
 * Contract for a screen that supplies its activity, request code and snackbar host for location
 * permission checks.
 */
package com.renvotix.dom.maps.googleMap

import android.app.Activity
import android.view.ViewGroup

interface LocationPermissionHandler {
  val currentActivity: Activity

  val locationPermissionRequestCode: Int

  val snackBarContainer: ViewGroup

  fun canShowMyLocation(needShowDialogSettings: Boolean)
}
