/*
 * A gallery entry is either an image Uri or an add-image entry with icon id and title.
 */
package com.renvotix.dom.composesystem.element.galery

import android.net.Uri

sealed class GalleryItem {
    data class Image(val image: Uri) : GalleryItem()
    data class AddImage(val iconId: Int, val title: String) : GalleryItem()
}
