/*
 * A group of queue photos; Queue holds a list of these sections.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

@Immutable
data class QueuePhotoSection(
    val photos: List<QueuePhoto>,
)
