/*
 * Draws a 56 dp circular avatar that shows an image loaded from imageUrl. It falls back to the
 * given drawable when the URL is missing or the load fails. A status dot sits at the bottom-end
 * corner: green for Online, red for any other status except Offline, and none for Offline. The
 * inner circle gives a white fill and a thin border behind the image.
 */
package com.renvotix.dom.composesystem.element.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun Avatar(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    userStatus: UserStatus = UserStatus.Offline,
    @DrawableRes defaultDrawable: Int = R.drawable.ic_24_user
) {

    Box(
        modifier = modifier.size(56.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .border(
                    width = 1.dp,
                    color = DomTheme.colors.alpha_black_10,
                    shape = CircleShape
                )
                .background(
                    color = DomTheme.colors.white,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // isNullOrBlank treats null, empty and whitespace-only URLs alike, so these skip the
            // network load and show the fallback icon directly.
            if (imageUrl.isNullOrBlank()) {
                Icon(
                    painter = painterResource(id = defaultDrawable),
                    contentDescription = "avatar"
                )
            } else {
                // The fallback drawable is also the error painter, so a failed load looks the same
                // as a missing URL. Clip plus Crop fill the circle without distortion.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape),
                    error = painterResource(id = defaultDrawable),
                    contentScale = ContentScale.Crop
                )
            }
        }
        if (userStatus != UserStatus.Offline) {
            val color = if (userStatus == UserStatus.Online) DomTheme.colors.green else DomTheme.colors.red
            // This is drawn after the inner circle in a BottomEnd-aligned Box, so the 14 dp dot
            // overlaps the avatar's corner. Its 2 dp white border separates it from the image.
            Box(modifier = Modifier
                .size(14.dp)
                .background(
                    color = color,
                    shape = CircleShape
                )
                .border(
                    width = 2.dp,
                    color = DomTheme.colors.white,
                    shape = CircleShape
                )
            )
        }
    }

}
