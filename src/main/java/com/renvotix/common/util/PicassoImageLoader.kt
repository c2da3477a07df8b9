/*
 * Lets the image picker draw locally picked images through Picasso. It loads each path as a file
 * URI, resized and center-cropped to 500 by 500.
 */
package com.renvotix.common.util

import android.widget.ImageView
import com.esafirm.imagepicker.features.imageloader.ImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.model.Image
import com.squareup.picasso.Picasso

class PicassoImageLoader: ImageLoader {
    override fun loadImage(image: Image?, imageView: ImageView, imageType: ImageType) {
        // A null image leaves the view unchanged.
        image?.let {
            Picasso
                .get()
                .load("file://${image.path}")
                .resize(500, 500)
                .centerCrop()
                .into(imageView);
        }
    }
}
