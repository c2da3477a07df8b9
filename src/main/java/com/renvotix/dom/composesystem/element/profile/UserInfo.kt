/*
 * Draws a clickable profile row with an avatar on the left and a text column beside it, holding an
 * optional footnote above the title and optional info below it. The whole row shares one click
 * handler and a bounded ripple, and the status defaults to Offline.
 */
package com.renvotix.dom.composesystem.element.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun UserInfo(
    imageUrl: String?,
    title: String,
    modifier: Modifier = Modifier,
    userStatus: UserStatus = UserStatus.Offline,
    @DrawableRes defaultDrawable: Int = R.drawable.ic_24_user,
    footnote: String? = null,
    info: String? = null,
    onClick: (() -> Unit)
) {
    // Remembered so one interaction source persists across recompositions and keeps tracking
    // presses for the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Avatar(imageUrl = imageUrl, userStatus = userStatus, defaultDrawable = defaultDrawable)

        // Centered vertically against the avatar even though the row aligns children to Top;
        // spacing_m separates it from the avatar.
        Column(
            modifier = Modifier
                .padding(start = DomTheme.dimens.spacing_m)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null or blank text, such as "  ", is skipped, so no empty line or xs gap appears
            // above the title.
            if (!footnote.isNullOrBlank()) {
                Text.Footnote(
                    text = footnote,
                    modifier = Modifier.padding(
                        bottom = DomTheme.dimens.spacing_xs
                    )
                )
            }

            Text.TitleM(text = title)

            // Same rule for info, whose xs gap sits above it.
            if (!info.isNullOrBlank()) {
                Text.Footnote(
                    text = info,
                    modifier = Modifier.padding(
                        top = DomTheme.dimens.spacing_xs
                    )
                )
            }
        }
    }
}
