package com.renvotix.dom.newbuild_realty_v2.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.renvotix.dom.composesystem.core.UiText
import com.renvotix.dom.newbuild_realty_v2.R

@Immutable
data class InterestAdvert(
    private val newbuildId: String,
    val planId: Int,
    val sectionId: Int,
    val imageUrl: String,
    val price: UiText,
    val pricePerM: UiText,
    val name: String,
    val address: UiText,
    val advertSpec: UiText
)

// Placeholder shown when the plan image fails to load
private val lambda1: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit = { _, _ ->
    Image(
        painter = painterResource(id = R.drawable.dom_no_photo_newbuild_plan),
        contentDescription = "",
        contentScale = ContentScale.Crop
    )
}
