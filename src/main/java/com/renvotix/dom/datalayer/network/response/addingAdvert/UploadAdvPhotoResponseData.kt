/*
 * Photo id and source are both nullable, so callers must check each one before use.
 */
package com.renvotix.dom.datalayer.network.response.addingAdvert

data class UploadAdvPhotoResponseData(
    val photoId: Int?,
    val source: Source?
)
