/*
 * Contract for map control buttons: it supplies the click listeners for the my-location and draw
 * buttons and shows or hides each button on request.
 */
package com.renvotix.common.googleMap.mapV2

import android.view.View

interface MapUtilityButtonsFragmentHandler {
    val myLocationClickListener: View.OnClickListener

    val drawButtonClickListener: View.OnClickListener

    fun setDrawButtonVisibility(isVisible: Boolean)

    fun setMyLocationButtonVisibility(isVisible: Boolean)
}
