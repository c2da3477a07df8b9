/*
 * Bundles one queue's title, info rows, current and all steps, photo sections and gallery photos
 * into a single Compose value.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.runtime.Immutable

@Immutable
data class Queue(
    val id: Int?,
    val title: String?,
    val info: List<QueueInfoItem>,
    val currentStep: QueueItem?,
    val steps: List<QueueItem>?,
    val photoSections: List<QueuePhotoSection>,
    val photosForGallery: PhotosForGallery,
)
