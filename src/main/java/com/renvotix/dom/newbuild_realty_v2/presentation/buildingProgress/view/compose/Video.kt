/*
 * Immutable holder of a video's preview URL, URL, description and duration text.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

@Immutable
data class Video(
    val placeholderUrl: String,
    val url: String,
    val description: String,
    val duration: String
)
