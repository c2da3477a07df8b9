package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

/**
 * The newbuilds of one recommendation tab.
 */
@Immutable
data class Recommendations(
    val items: List<RecommendationItem>
)
