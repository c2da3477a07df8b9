/*
 * Supplies a Mapbox style image by loading the favourites marker drawable through the map view's
 * context and passing it on as an ARGB_8888 bitmap.
 */
package com.renvotix.common.util

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.maps.extension.style.image.ImageExtensionImpl
import com.renvotix.resources.R

class MapMarkerFavouritesImage(
    private val helper: MapboxHelper
) : (ImageExtensionImpl.Builder) -> Unit {

    override fun invoke(image: ImageExtensionImpl.Builder) {
        // A null drawable ends the chain, so no bitmap is set on the builder.
        ContextCompat.getDrawable(helper.mapView.context, R.drawable.ic_map_marker_favourites)
            ?.toBitmap(config = Bitmap.Config.ARGB_8888)?.let { bitmap ->
                image.bitmap(bitmap)
            }
    }
}
