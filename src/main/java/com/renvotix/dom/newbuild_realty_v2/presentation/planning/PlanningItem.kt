/*
 * Draws one floor-plan card: a picture, a row with the USD price, the USD price per square metre
 * and a favourite heart, then a UAH price line, a state and area line and an optional tag. The
 * card is stateless. Every value arrives as a ready-made string, and the heart only reflects the
 * isFavourite flag passed in. A click is forwarded to onClickFavourite, so the caller must update
 * its own state and recompose the card with the new flag.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.renvotix.dom.composesystem.element.button.ButtonIconGhost
import com.renvotix.dom.composesystem.element.tag.Tag
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.newbuild_realty_v2.R

/**
 * Prices and area are placed into the text as given, with no parsing or formatting, so the caller
 * decides their number format.
 */
@Composable
fun PlanningItem(
    imageUrl: String,
    priceUah: String,
    priceUahPerM: String,
    priceUsd: String,
    priceUsdPerM: String,
    state: String,
    area: String,
    tag: String,
    isFavourite: Boolean,
    modifier: Modifier = Modifier,
    onClickFavourite: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read once and reused as the separator in three text lines.
        val blackBullet = stringResource(R.string.black_bullet)
        // A ratio of 1.33 makes the height equal to width / 1.33, so a 400dp-wide card gets an
        // image about 300dp tall. The empty boxes fill that reserved area, so the text below does
        // not jump when loading finishes or fails.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.aspectRatio(1.33f),
            // Placeholders shown while the image loads and when it fails
            loading = { Box(modifier = Modifier.fillMaxSize()) },
            error = { Box(modifier = Modifier.fillMaxSize()) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text.TitleM(
                stringResource(
                    R.string.currency_usd_placeholders,
                    priceUsd
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The weight lets this footnote take all the width left in the row, which pushes the
            // heart button to the far end.
            Text.Footnote(
                text = blackBullet + " " + stringResource(
                    R.string.currency_usd_placeholders,
                    priceUsdPerM
                )
                        + " " + stringResource(
                    R.string.per_square_meter
                ),
                modifier = Modifier.weight(1f)
            )
            // The icon depends only on isFavourite, so it changes only after the caller passes a
            // new value.
            ButtonIconGhost(
                if (isFavourite) R.drawable.ic_24_heart_fill
                else R.drawable.ic_24_heart,
                onClick = onClickFavourite
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text.Body(
            text = priceUah + " " + stringResource(R.string.currency_uah) + " " + blackBullet + "  " + stringResource(
                R.string.uah_per_m_square_placeholders, priceUahPerM
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text.Body(
            text = state + "  " + blackBullet + "  " + area + " " + stringResource(
                R.string.square_meters
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // A tag that is empty or only whitespace drops both the tag and its 16dp spacer, so no
        // extra gap is left.
        if (tag.isNotBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            Tag(
                text = tag,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
