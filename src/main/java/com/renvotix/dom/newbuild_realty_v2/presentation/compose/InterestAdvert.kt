/*
 * Renders a horizontally scrolling row of advert cards under a section title. InterestAdverts
 * takes a list of InterestAdvert values, resolves each UiText field to a string through asString,
 * and passes the plain strings to InterestAdvertItem. InterestAdvertItem lays out one fixed-width
 * card: a remotely loaded image with text lines below it. A tap on a card reports that advert's
 * plan and section ids back to the caller.
 */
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
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.skeleton.Placeholder
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.clickableSingle

/**
 * Display model for one card. The UiText fields are resolved only at composition time, and planId
 * with sectionId are the values handed back on click. Marking it immutable lets Compose skip
 * recomposing cards whose data is unchanged.
 */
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
private val planImageError: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit = { _, _ ->
    Image(
        painter = painterResource(id = R.drawable.dom_no_photo_newbuild_plan),
        contentDescription = "",
        contentScale = ContentScale.Crop
    )
}

/**
 * onClick receives the tapped advert's planId and sectionId, in that order. With an empty list,
 * only the title and the spacers are shown.
 */
@Composable
fun InterestAdverts(
    items: List<InterestAdvert>,
    modifier: Modifier = Modifier,
    onClick: (Int, Int) -> Unit,
) {
    // These spacers sit outside the Column, so they are emitted into the caller's layout. They
    // only space the block vertically when that parent stacks its children vertically.
    Spacer(modifier = Modifier.height(32.dp))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The horizontal padding matches the row's 16dp content padding, so the title lines up
        // with the first card.
        Text.TitleM(
            stringResource(id = R.string.in_your_region_also_search),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Content padding applies on all four sides, giving 16dp before the first card and after
        // the last. spacedBy adds 16dp only between adjacent cards.
        LazyRow(
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // No key is given, so cards are identified by their position in the list.
            items(items) {
                with(it) {

                    // clickableSingle is set on the card's outer modifier, so the whole 280dp
                    // column, image and text together, is the tap target.
                    InterestAdvertItem(
                        imageUrl = imageUrl,
                        price = price.asString(),
                        pricePerM = pricePerM.asString(),
                        name = name,
                        address = address.asString(),
                        advertSpec = advertSpec.asString(),
                        modifier =
                        Modifier.clickableSingle(
                            onClick = {
                                onClick(planId, sectionId)
                            },
                        ),
                    )
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Stateless card body that takes already resolved strings. The caller's modifier is combined with
 * a fixed 280dp width.
 */
@Composable
internal fun InterestAdvertItem(
    imageUrl: String,
    price: String,
    pricePerM: String,
    name: String,
    address: String,
    advertSpec: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.width(280.dp)) {
        // The image is 280dp wide at 4:3, so it is 210dp tall, and Crop cuts off whatever exceeds
        // that frame. The border and the clip use the same 8dp rounded shape. A failed load shows
        // the skeleton Placeholder instead of an image.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier =
            Modifier
                .width(280.dp)
                .aspectRatio(4f / 3f)
                .border(2.dp, DomTheme.colors.alpha_black_10, ImageShape)
                .clip(ImageShape),
            error = {
                Placeholder()
            },
            contentScale = ContentScale.Crop,
        )
        // Vertical spacing is 16dp below the image, 4dp between price and price per metre, 8dp
        // before the name, and 16dp before both the address and the spec.
        Spacer(modifier = Modifier.height(16.dp))
        Text.TitleM(price)
        Spacer(modifier = Modifier.height(4.dp))
        Text.Body(pricePerM)
        Spacer(modifier = Modifier.height(8.dp))
        Text.TitleM(name)
        Spacer(modifier = Modifier.height(16.dp))
        Text.Body(address)
        Spacer(modifier = Modifier.height(16.dp))
        Text.Body(advertSpec)
    }
}

/**
 * Shared by the image border and clip so both follow the same 8dp corners.
 */
private val ImageShape = RoundedCornerShape(8.dp)
