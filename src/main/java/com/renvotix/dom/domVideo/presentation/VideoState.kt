/*
 * Immutable snapshot of the video state for one advert; only advertId is required, and every other
 * field starts null or zero.
 */
package com.renvotix.dom.domVideo.presentation

import android.net.Uri

data class VideoState(
    val advertId: Int,
    val videoUri: Uri? = null,
    private val videoGlobalUrl: String? = null,
    val pathToLocalVideoFile: String? = null,
    val progress: Int? = null,
    private val userLocation: Location? = null,
    val userSelectedLocation: Location? = null,
    val categoryId: Int = 0,
    val realtyTypeId: Int = 0
)
