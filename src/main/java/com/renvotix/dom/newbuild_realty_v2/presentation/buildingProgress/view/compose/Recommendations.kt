/*
 * Renders recommendation cards. A single card shows an image with optional price, name and
 * address. A tabbed list swaps which group of cards fills a horizontal row, and a viewed list
 * shows either one full-width card or a scrolling row. Every card reports its id through the
 * onClick callback that the list composables pass down, and tab choice lives in remembered state
 * keyed on the items list.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.renvotix.dom.composesystem.element.select.ContainerSelectRadiobutton
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.composesystem.element.select.SelectOrientation
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * The maxWidth flag picks one of two layouts. When true, the card fills the width with horizontal
 * padding and a 267dp image. When false, it is 280dp wide with a 209dp image, sized to sit inside
 * a LazyRow.
 */
@Composable
internal fun RecommendationItem(
    maxWidth: Boolean,
    item: RecommendationItem,
    onClick: (String) -> Unit
) {

    val modifier = if (maxWidth) Modifier
        .fillMaxWidth()
        .padding(horizontal = DomTheme.dimens.spacing_m)
    else Modifier.width(280.dp)
    val sizeDp = if (maxWidth) 267.dp else 209.dp
    // Remembering the source keeps it stable across recompositions, and passing indication = null
    // means a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier.clickable(interactionSource = interactionSource, indication = null) {
            // Only the item id leaves the card, so callers must look up anything else they need by
            // that id.
            onClick(item.id)
        }
    ) {
        Image(
            rememberAsyncImagePainter(item.imageUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .height(sizeDp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(DomTheme.dimens.spacing_m))
        )
        VerticalSpacerM()
        // Each optional field is skipped when null together with its trailing spacer, so missing
        // data leaves no blank gap. The address is last and has no spacer after it.
        item.price?.let { price ->
            Text.TitleS(price)
            VerticalSpacerS()
        }
        // The name is cut to one line with an ellipsis, which keeps cards in a row at matching
        // heights when names differ in length.
        item.name?.let { name ->
            Text.TitleM(text = name, maxLines = 1, overflow = TextOverflow.Ellipsis)
            VerticalSpacerS()
        }
        item.address?.let { address ->
            Text.Body(address)
        }
    }
}

@Composable
fun RecommendationsList(
    items: List<SelectModel<Recommendations>>,
    onClick: (String) -> Unit
) {
    Column(

    ) {
        // The list must not be empty, because items[0] throws otherwise. The selection is
        // remembered across recompositions, and passing a new items list resets it to the first tab.
        var selectedItem by remember(items) {
            mutableStateOf(items[0])
        }
        // The shown tab index comes from finding selectedItem in items. The click handler maps the
        // tapped index back to the matching entry.
        ContainerSelectRadiobutton(
            selects = items,
            selectedIndex = items.indexOf(selectedItem),
            modifier = Modifier
                .padding(top = DomTheme.dimens.spacing_m),
            orientation = SelectOrientation.Horizontal,
            horizontalContentPadding = PaddingValues(horizontal = DomTheme.dimens.spacing_m),
            onClick = { _, index ->
                selectedItem = items[index]
            },
        )
        VerticalSpacerM()
        LazyRow(
            contentPadding = PaddingValues(horizontal = DomTheme.dimens.spacing_m),
            horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_m)
        ) {
            // The row shows only the cards of the selected tab. For example, tapping index 1 sets
            // selectedItem to items[1], and the row recomposes with items[1].value.items.
            items(selectedItem.value.items) { item ->
                RecommendationItem(maxWidth = false, item = item, onClick)
            }
        }
    }
}

@Composable
fun ViewedRecommendationsList(items: List<RecommendationItem>, onClick: (String) -> Unit) {
    Column {
        // Exactly one item gets the full-width card. An empty list falls to the else branch and
        // renders an empty LazyRow. Two or more items scroll horizontally at 280dp each.
        if (items.size == 1) {
            RecommendationItem(true, items[0], onClick)
        } else {
            LazyRow(
                contentPadding = PaddingValues(horizontal = DomTheme.dimens.spacing_m),
                horizontalArrangement = Arrangement.spacedBy(DomTheme.dimens.spacing_m)
            ) {
                items(items) { item ->
                    RecommendationItem(false, item, onClick)
                }
            }
        }
    }
}
