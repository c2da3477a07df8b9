/*
 * Feeds the image picker its thumbnails by loading each picked image's local path through Picasso,
 * scaled and cropped to fit the target view.
 */
package com.renvotix.riachat.util

import android.widget.ImageView
import com.esafirm.imagepicker.features.imageloader.ImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.model.Image
import com.squareup.picasso.Picasso

class PicassoImageLoader : ImageLoader {

    override fun loadImage(image: Image?, imageView: ImageView, imageType: ImageType) {
        // A null image skips loading, so the view keeps whatever it showed before.
        image?.let {
            Picasso.get()
                .load("file://${it.path}")
                .resize(500, 500)
                .centerCrop()
                .into(imageView)
        }
    }
}
