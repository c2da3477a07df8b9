/*
 * Renders a horizontally scrolling row of fixed-width sale cards and reports which card was
 * tapped. Sales lays the SaleItem list out in a LazyRow and hands each entry, along with the
 * shared callback, to the private Sale card. Each card stacks an image with an optional overlay
 * badge, then whichever of price, name, address, description and badge are non-null. A tap passes
 * the item's id to onClick and is ignored when the id is null.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Caption
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
private fun Sale(
    item: SaleItem,
    onClick: (String) -> Unit
) {
    // Remembered so the same interaction source survives recomposition. It goes to clickable with
    // a null indication, so taps show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .width(280.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Items without an id still receive taps, but nothing happens, because onClick
                // takes a non-null String.
                item.id?.let { id -> onClick(id) }
            }
    ) {
        // The image area is a fixed 209dp tall. BottomStart alignment places the overlay badge in
        // the lower-left corner over the picture.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(209.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            // Crop fills the area whatever the source aspect ratio. A null contentDescription
            // makes accessibility services skip the image.
            Image(
                painter = rememberAsyncImagePainter(item.imageUrl),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DomTheme.dimens.spacing_m))
            )
            // The first padding insets the chip from the image edge, while the padding after
            // background and border spaces the text inside the drawn chip. Swapping them would
            // move the chip's outline.
            item.imageBadge?.let { badge ->
                Text.Caption(
                    text = badge,
                    modifier = Modifier
                        .padding(DomTheme.dimens.spacing_m)
                        .background(
                            color = DomTheme.colors.white,
                            shape = RoundedCornerShape(2.dp)
                        )
                        .border(
                            width = 2.dp,
                            color = DomTheme.colors.alpha_black_10,
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(
                            horizontal = DomTheme.dimens.spacing_m,
                            vertical = 5.dp
                        )
                )
            }
        }
        VerticalSpacerM()
        // Each optional field carries its own trailing spacer, so a missing field leaves no empty
        // gap.
        item.price?.let { price ->
            Text.TitleS(price)
            VerticalSpacerS()
        }
        item.name?.let { name ->
            Text.TitleM(name, maxLines = 1, overflow = TextOverflow.Ellipsis)
            VerticalSpacerS()
        }
        // Address is limited to one line and description to three, both ending in an ellipsis, so
        // long texts cannot stretch the card indefinitely.
        item.address?.let { address ->
            Text.Body(address, maxLines = 1, overflow = TextOverflow.Ellipsis)
            VerticalSpacerM()
        }
        item.description?.let { description ->
            Text.Body(description, maxLines = 3, overflow = TextOverflow.Ellipsis)
            VerticalSpacerM()
        }
        // As the last element, this badge has no trailing spacer.
        item.badge?.let { badge ->
            Text.Caption(
                badge,
                color = DomTheme.colors.white,
                modifier = Modifier
                    .background(
                        color = DomTheme.colors.black,
                        shape = RoundedCornerShape(2.dp),
                    )
                    .padding(
                        vertical = 5.dp,
                        horizontal = DomTheme.dimens.spacing_s
                    )
            )
        }
    }
}

@Composable
fun Sales(
    list: List<SaleItem>,
    onClick: (String) -> Unit
) {
    // spacedBy puts spacing_m between cards, and contentPadding adds the same gap before the first
    // card and after the last.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_m),
        contentPadding = PaddingValues(horizontal = DomTheme.dimens.spacing_m),
    ) {
        // No key lambda is given, so items are keyed by their position in the list.
        items(list) { item ->
            Sale(item, onClick)
        }
    }
}
