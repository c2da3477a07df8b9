// Stand-in for Mapbox Maps v10 style image extension: an id and the bitmap set for it.
package com.mapbox.maps.extension.style.image

import android.graphics.Bitmap

class ImageExtensionImpl private constructor(val imageId: String, val bitmap: Bitmap?) {
    class Builder(val imageId: String) {
        internal var bitmap: Bitmap? = null
        fun bitmap(bitmap: Bitmap) = apply { this.bitmap = bitmap }
        fun build() = ImageExtensionImpl(imageId, bitmap)
    }
}

fun image(imageId: String, block: ImageExtensionImpl.Builder.() -> Unit): ImageExtensionImpl =
    ImageExtensionImpl.Builder(imageId).apply(block).build()
