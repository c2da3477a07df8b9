/*
 * Pairs uploaded-photo data with an optional integer code, which may be null.
 */
package com.renvotix.dom.datalayer.network.response.addingAdvert

data class PhotoResponseBody(
    val data: UploadAdvPhotoResponseData,
    val code: Int?
)
