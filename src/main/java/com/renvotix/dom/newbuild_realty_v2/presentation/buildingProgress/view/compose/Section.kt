/*
 * Renders one building-progress block in Compose: an optional title, a checklist of info items, a
 * card for the current construction step with a link to all steps, and photo thumbnails. Section
 * is the entry point. It calls SectionInfoItem for each info entry, SectionBuildingStep when a
 * current step exists, and SectionPhotos when there are photo sections; SectionPhotos draws each
 * card through SectionPhoto. No state is held here. Clicks are passed down as lambdas:
 * allStepsClick reaches the step card's link, and photoClick receives the tapped
 * QueuePhotoSection.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.renvotix.dom.composesystem.core.Icon24
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

/**
 * Draws a check icon to the left of the item's title, with the description underneath as a gray
 * footnote.
 */
@Composable
fun SectionInfoItem(section: QueueInfoItem) {
    Row(
        modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns its children to the top, so this top padding shifts the icon down next to
        // the first line of text.
        Image(
            painter = painterResource(R.drawable.ic_i16_check_black),
            contentDescription = null,
            modifier = Modifier.padding(top = DomTheme.dimens.spacing_xs)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DomTheme.dimens.spacing_s,
                    end = DomTheme.dimens.spacing_m
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text.Body(section.title)
            // A null description and a blank one both skip the footnote, so a description of "  "
            // renders nothing.
            section.description?.let {
                if (it.isNotBlank()) {
                    Text.Footnote(
                        it,
                        modifier = Modifier.padding(top = DomTheme.dimens.spacing_xs),
                        color = DomTheme.colors.gray
                    )
                }
            }
            VerticalSpacerM()
        }
    }
}

/**
 * Every part after the outer column is optional and always comes in this fixed order: title, info
 * list, progress heading with step card, photos.
 */
@Composable
fun Section(
    section: Queue,
    allStepsClick: () -> Unit,
    photoClick: (QueuePhotoSection) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = DomTheme.dimens.spacing_m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the title is null, both the heading and the spacer after it are left out.
        section.title?.let {
            Text.TitleS(
                it,
                modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
            )
            VerticalSpacerM()
        }
        section.info.forEach {
            SectionInfoItem(it)
        }
        // The "building progress" heading is drawn only inside this block, so the heading and the
        // step card appear together or not at all.
        section.currentStep?.let {
            Text.TitleS(
                stringResource(R.string.building_progress),
                modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m)
            )
            VerticalSpacerM()
            SectionBuildingStep(it, allStepsClick)
        }
        // This guard ensures SectionPhotos always gets at least one section, which its
        // single-section branch relies on when it reads it[0].
        if (section.photoSections.isNotEmpty()) {
            SectionPhotos(section.photoSections, photoClick)
        }
    }
}

/**
 * Stacks three layers in the Box, drawn in order: the cropped remote photo, a semi-transparent
 * black overlay, and a centered zoom icon with a white caption. The clip comes before clickable,
 * so the touch feedback follows the rounded corners.
 */
@Composable
fun SectionPhoto(
    url: String,
    description: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier
            .clip(RoundedCornerShape(DomTheme.dimens.spacing_s))
            .clickable(onClick = onClick)
    ) {
        // Coil's rememberAsyncImagePainter keeps the painter across recompositions and loads the
        // image from the URL asynchronously.
        val painter = rememberAsyncImagePainter(url)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // Dark overlay over the photo
        Box(
            Modifier
                .fillMaxSize()
                .background(DomTheme.colors.alpha_black_50)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_zoom),
                contentDescription = null
            )
            Spacer(Modifier.height(12.dp))
            Text.Body(description, color = DomTheme.colors.white)
        }
    }
}

/**
 * Picks a layout from the number of sections. For example, three sections give a LazyRow of three
 * 280dp-wide, 209dp-tall cards spaced by spacing_m, while one section gives a single full-width
 * card 267dp tall.
 */
@Composable
fun SectionPhotos(photoSections: List<QueuePhotoSection>, photoClick: (QueuePhotoSection) -> Unit) {
    // Several sections are shown in a row of smaller thumbnails, a single one full width
    val horizontalThumbnailSize = if (photoSections.size > 1) 209.dp else 267.dp
    photoSections.let {
        if (it.size > 1) {
            LazyRow(
                contentPadding = PaddingValues(DomTheme.dimens.spacing_m),
                horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_m)
            ) {
                // Each card shows only the first photo of its section, but the click passes the
                // whole section, so the handler gets all of that section's photos.
                items(it) { photoSection ->
                    val listPhoto = photoSection.photos[0]
                    SectionPhoto(
                        url = listPhoto.url,
                        description = listPhoto.description,
                        modifier = Modifier
                            .height(horizontalThumbnailSize)
                            .width(280.dp),
                        onClick = { photoClick(photoSection) }
                    )
                }
            }
        } else {
            // When called from Section, this branch is reached with exactly one section.
            val firstPhotoSection = it[0]
            val firstPhoto = firstPhotoSection.photos[0]
            VerticalSpacerM()
            // The padding comes after fillMaxWidth, so the card is inset by spacing_m on both
            // sides within the full width rather than widened.
            SectionPhoto(
                url = firstPhoto.url,
                description = firstPhoto.description,
                modifier = Modifier
                    .height(horizontalThumbnailSize)
                    .fillMaxWidth()
                    .padding(horizontal = DomTheme.dimens.spacing_m),
                onClick = { photoClick(firstPhotoSection) }
            )
        }
    }
}

/**
 * Shows the current step as a flat card with zero elevation: a round light badge holding the step
 * icon, the title and description, a trailing check icon, and then a link to all steps.
 */
@Composable
fun SectionBuildingStep(entity: QueueItem, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .padding(horizontal = DomTheme.dimens.spacing_m),
        shape = RoundedCornerShape(DomTheme.dimens.spacing_s),
        backgroundColor = DomTheme.colors.verification_light,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = DomTheme.dimens.spacing_m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacerM()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .background(DomTheme.colors.light, CircleShape)
                        .size(60.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon24(iconId = entity.icon)
                }
                // weight(1f) gives the text column all the width left in the row, which keeps the
                // trailing check icon pinned to the right edge however long the title is.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = DomTheme.dimens.spacing_m,
                            end = DomTheme.dimens.spacing_s
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text.TitleS(entity.title)
                    VerticalSpacerXS()
                    Text.Footnote(entity.description)
                }
                Image(
                    painter = painterResource(R.drawable.ic_check_circle),
                    contentDescription = null
                )
            }
            // The link calls onClick, which Section fills in with its allStepsClick callback.
            Link(
                text = stringResource(R.string.building_progress_all_steps),
                endIcon = R.drawable.ic_16_arrow_right,
                onClick = onClick
            )
            VerticalSpacerS()
        }
    }
}
