/*
 * Provides Compose slot lambdas for Coil's SubcomposeAsyncImage, each receiving the painter state
 * for its case.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.renvotix.dom.composesystem.element.skeleton.Placeholder
import com.renvotix.dom.newbuild_realty_v2.R

// Loading and error slots for the planning image
internal object PlanningItemSlots {

    /**
     * Shows the skeleton Placeholder while the image request is still loading.
     */
    internal val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Placeholder()
    }

    /**
     * When the load fails, the bundled no-photo plan drawable is drawn in its place, cropped to
     * fill the slot bounds.
     */
    internal val planImageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter = painterResource(R.drawable.dom_no_photo_newbuild_plan),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
    }
}
