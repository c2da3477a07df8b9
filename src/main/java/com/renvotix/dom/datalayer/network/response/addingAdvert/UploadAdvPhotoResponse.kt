/*
 * Gson reads the object stored under the JSON key "0" into photoResponseBody.
 */
package com.renvotix.dom.datalayer.network.response.addingAdvert

import com.google.gson.annotations.SerializedName

data class UploadAdvPhotoResponse(
    @SerializedName("0")
    val photoResponseBody: PhotoResponseBody
)
