/*
 * One info row of a queue: required title, optional description.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

@Immutable
data class QueueInfoItem(
    val title: String,
    val description: String?,
)
