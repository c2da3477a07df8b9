/*
 * Wraps one photo identifier from a new-build entry's photos list.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

import com.google.gson.annotations.SerializedName

data class PhotosItem (
    @SerializedName("photoId")
    val photoId: String? = null
)
