/*
 * Lets a host screen expose the ImageView it uses as the map's draw button.
 */
package com.renvotix.common.googleMap.mapV2

import android.widget.ImageView

interface MapUtilityButtonsActivityHandler {
    fun getDrawButton(): ImageView
}
