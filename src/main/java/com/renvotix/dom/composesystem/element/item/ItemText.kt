/*
 * Draws a clickable list row with an optional 24dp start icon, a title with an optional gray
 * subtitle, then an optional badge and a 16dp end icon. The second overload turns a numeric
 * counter into badge text and passes everything to the first, so both rows share one layout.
 */
package com.renvotix.dom.composesystem.element.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.core.Icon16
import com.renvotix.dom.composesystem.core.Icon24
import com.renvotix.dom.composesystem.data.Image
import com.renvotix.dom.composesystem.element.badge.Badge
import com.renvotix.dom.composesystem.element.badge.BadgeStyle
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun ItemText(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    badgeText: String? = null,
    badgeStyle: BadgeStyle = BadgeStyle.Primary,
    iconStart: Image? = null,
    iconEnd: Image? = null,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // The click handler comes before the padding, so the padded area is also tappable and shows
    // the ripple. The 56dp minimum height keeps single-line rows from shrinking.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 56.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
            .padding(
                horizontal = DomTheme.dimens.spacing_m,
                vertical = DomTheme.dimens.spacing_s
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        iconStart?.let {
            Icon24(
                iconId = it.iconId,
                modifier = Modifier.padding(end = DomTheme.dimens.spacing_m),
                tint = it.tint,
            )
        }
        // The weight makes the text column take all width left after the icons and badge, which
        // pushes the badge and end icon to the right edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = DomTheme.dimens.spacing_m)
        ) {
            Text(
                text = title,
                color = DomTheme.colors.black,
                style = DomTheme.typography.body,
            )
            // A null subtitle drops the second line entirely, while an empty string still adds an
            // empty Text.
            subtitle?.let {
                Text(
                    text = it,
                    color = DomTheme.colors.gray,
                    style = DomTheme.typography.footnote,
                )
            }
        }
        // The badge style is only used when badge text is present.
        badgeText?.let {
            Badge(
                text = it,
                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m),
                badgeStyle = badgeStyle,
            )
        }
        iconEnd?.let {
            Icon16(
                iconId = it.iconId,
                modifier = Modifier.padding(start = DomTheme.dimens.spacing_m),
                tint = it.tint
            )
        }
    }
}

@Composable
fun ItemText(
    title: String,
    badgeCounter: Int,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    badgeStyle: BadgeStyle = BadgeStyle.Primary,
    iconStart: Image? = null,
    iconEnd: Image? = null,
    onClick: () -> Unit
) {
    // Zero gives null, so no badge is drawn. 42 gives "42", 150 gives "99+" and 1500 gives "999+".
    // Negative counts reach the else branch, so -3 shows as "-3".
    val badgeText = if (badgeCounter != 0) {
        when (badgeCounter) {
            in 100..999 -> "99+"
            in 1000..Int.MAX_VALUE -> "999+"
            else -> badgeCounter.toString()
        }
    } else null
    ItemText(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        badgeText = badgeText,
        badgeStyle = badgeStyle,
        iconStart = iconStart,
        iconEnd = iconEnd,
        onClick = onClick
    )
}
