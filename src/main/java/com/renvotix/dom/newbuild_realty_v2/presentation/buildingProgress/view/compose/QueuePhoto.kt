/*
 * One photo in a photo section: description, image URL and an integer position.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

@Immutable
data class QueuePhoto(
    val description: String,
    val url: String,
    val position: Int,
)
