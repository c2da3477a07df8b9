/*
 * Supplies a Mapbox style image by loading the active favourites marker drawable through the map
 * view's context and passing it on as a bitmap.
 */
package com.renvotix.common.util

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.maps.extension.style.image.ImageExtensionImpl
import com.renvotix.resources.R

class ActiveMarkerFavouritesImage(
    private val helper: MapboxHelper
) : (ImageExtensionImpl.Builder) -> Unit {

    override fun invoke(image: ImageExtensionImpl.Builder) {
        // If the drawable cannot be resolved, the chain stops at null and the builder receives no
        // bitmap.
        ContextCompat.getDrawable(
            helper.mapView.context,
            R.drawable.ic_map_active_marker_favourites
        )?.toBitmap(config = Bitmap.Config.ARGB_8888)?.let { bitmap ->
            image.bitmap(bitmap)
        }
    }
}
