/*
 * A queue step with title, description, drawable icon id and two status flags; it is Serializable,
 * while Queue is not.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import java.io.Serializable

@Immutable
data class QueueItem(
    val title: String,
    val description: String,
    @DrawableRes val icon: Int,
    val isCompleted: Boolean,
    val isLastActive: Boolean,
) : Serializable
