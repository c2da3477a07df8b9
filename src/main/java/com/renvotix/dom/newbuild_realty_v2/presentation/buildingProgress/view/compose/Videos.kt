/*
 * Renders building-progress video previews, where each card is a cropped thumbnail with a centered
 * play icon, a duration badge in the bottom-end corner and a description underneath. Videos
 * chooses the layout from the list size and builds one width modifier, passed as each card's root
 * modifier and as the base of its thumbnail modifier, so card and image get the same width. Video
 * applies these and passes the context, description and URL to openVideo when the card is tapped.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Caption
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.utils.openVideo
import com.renvotix.resources.R

@Composable
fun Video(
    video: Video,
    videoModifier: Modifier = Modifier,
    rootModifier: Modifier = Modifier,
    paddingHorizontal: Dp = 0.dp,
    context: Context,
) {
    // Remembering the interaction source and passing indication = null makes the whole column
    // tappable without a ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .padding(horizontal = paddingHorizontal)
            .clickable(interactionSource = interactionSource, indication = null) {
                openVideo(context, video.description, video.url)
            }
            .then(rootModifier)
    ) {
        // The clip comes before videoModifier, so the caller's size is applied inside the rounded
        // shape and the thumbnail and badge are cut to its corners.
        Box(modifier = Modifier.clip(shape).then(videoModifier)) {
            // Coil loads placeholderUrl asynchronously, and Crop fills the box whatever the
            // image's aspect ratio.
            Image(
                painter = rememberAsyncImagePainter(video.placeholderUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )

            // The badge is inset from the bottom-end corner by small spacing and puts white
            // caption text on 70% opaque black.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(DomTheme.dimens.spacing_s)
                    .background(
                        DomTheme.colors.black.copy(0.7f),
                        RoundedCornerShape(2.dp)
                    )
            ) {
                Text.Caption(
                    text = video.duration,
                    modifier = Modifier.padding(
                        horizontal = DomTheme.dimens.spacing_s,
                        vertical = 5.dp
                    ),
                    color = DomTheme.colors.white
                )
            }
        }
        VerticalSpacerM()
        Text.Body(text = video.description)
    }
}

@Composable
fun Videos(videos: List<Video>, context: Context) {
    // A single video fills the width, while two or more scroll horizontally at a fixed width.
    val isMultiple = videos.size > 1

    // For example, three videos give 280 by 156 dp thumbnails, and one video gives a full-width,
    // 201 dp high thumbnail.
    val widthModifier = if (isMultiple) Modifier.width(280.dp) else Modifier.fillMaxWidth()
    val videoModifier = widthModifier.height(if (isMultiple) 156.dp else 201.dp)

    if (isMultiple) {
        // In the row, the leading inset comes from contentPadding rather than from each card's
        // padding.
        LazyRow(contentPadding = PaddingValues(start = DomTheme.dimens.spacing_m)) {
            items(videos) { video ->
                Video(
                    video = video,
                    videoModifier = videoModifier,
                    rootModifier = widthModifier,
                    context = context,
                )
                // The spacer follows every card, the last one included, so the row ends with a
                // gap.
                HorizontalSpacerM()
            }
        }
    } else {
        // Here the horizontal inset is passed to Video, which pads its column with it.
        Video(
            video = videos[0],
            videoModifier = videoModifier,
            rootModifier = widthModifier,
            paddingHorizontal = DomTheme.dimens.spacing_m,
            context = context
        )
    }
}

/**
 * The getter is composable because it reads DomTheme, so the shape follows the current theme's
 * small spacing.
 */
private val shape: Shape
    @Composable
    get() = RoundedCornerShape(DomTheme.dimens.spacing_s)
