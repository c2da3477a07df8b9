/*
 * Draws the screen's top app bar through three TopBar overloads that all end in the last one,
 * which wraps a Material TopAppBar in AnimatedVisibility. The scroll-aware overload turns a
 * LazyListState into the bar's colors and passes them down as plain values. The text-action
 * overload fills the actions slot with one clickable label. TopBarIconAction tints its icon with
 * the ambient content color, so inside the bar it follows whatever content color the bar currently
 * provides.
 */
package com.renvotix.dom.composesystem.element.bar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme

/**
 * The 150 is the snap delay in milliseconds: a color change does not fade but jumps to the new
 * color once the delay has passed.
 */
private val colorAnimateSpec = SnapSpec<Color>(150)

/**
 * Colors only depend on scrolling when animateColor is true; otherwise the given backgroundColor
 * and contentColor are used, still passing through the snap spec.
 */
@Composable
fun TopBar(
    title: String,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    backgroundColor: Color = DomTheme.colors.white,
    contentColor: Color = DomTheme.colors.black,
    elevation: Dp = 0.dp,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit) = {},
    visible: Boolean = true,
    animateColor: Boolean = false
) {
    // derivedStateOf makes readers recompose only when this boolean flips, not on every scroll
    // offset. For example, index 0 still counts as the top even when partly scrolled, and index 1
    // turns it false.
    val firstItemsVisible by remember { derivedStateOf { lazyListState.firstVisibleItemIndex <= 0 } }

    // While the list is scrolled to its top, the bar becomes transparent with white content
    val backgroundColorState = animateColorAsState(
        targetValue = if (animateColor && firstItemsVisible) Color.Transparent else backgroundColor,
        animationSpec = colorAnimateSpec
    )

    // Uses the same condition as the background, so content and background switch together after
    // the same delay.
    val contentColorState = animateColorAsState(
        targetValue = if (animateColor && firstItemsVisible) DomTheme.colors.white else contentColor,
        animationSpec = colorAnimateSpec
    )

    // Reading each state's value here recomposes this call on every color change. The named
    // colors, elevation and actions arguments match only the last overload.
    TopBar(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        backgroundColor = backgroundColorState.value,
        contentColor = contentColorState.value,
        elevation = elevation,
        navigationIcon = navigationIcon,
        actions = actions,
        visible = visible
    )
}

/**
 * Keeps the base overload's default colors and zero elevation, and adds only a text action.
 */
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
    endActionText: String? = null,
    visible: Boolean = true,
    endActionTextClick: () -> Unit,
) {
    TopBar(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        navigationIcon = navigationIcon,
        actions = {
            if (endActionText != null && endActionText.isNotBlank()) {
                // Remembered inside the actions slot, so the same interaction source survives
                // recompositions while the label is shown.
                val interactionSource = remember { MutableInteractionSource() }

                // Clipping comes before clickable so the ripple stays inside the button shape.
                Text(
                    text = endActionText,
                    modifier = Modifier
                        .clip(DomTheme.shape.buttonShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(),
                            onClick = endActionTextClick
                        ),
                    color = DomTheme.colors.blue
                )
            }
        },
        visible = visible
    )
}

@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    backgroundColor: Color = DomTheme.colors.white,
    contentColor: Color = DomTheme.colors.black,
    elevation: Dp = 0.dp,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    visible: Boolean = true
) {
    // When visible becomes false, the bar slides out and shrinks its height, so layout below it
    // moves up instead of leaving a gap.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically() + expandVertically(),
        exit = slideOutVertically() + shrinkVertically()
    ) {
        TopAppBar(
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
            contentPadding = PaddingValues(
                horizontal = DomTheme.dimens.spacing_m
            )
        ) {
            // The 32dp gap is added only with an icon, so without one the title starts at the
            // content padding.
            navigationIcon?.let {
                it()
                Spacer(modifier = Modifier.width(32.dp))
            }
            // weight(1f) gives the title column all leftover width, which pushes the actions to
            // the end. A long title is then ellipsized rather than crowding out the actions.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // LocalContentColor here is the contentColor that TopAppBar provides, so the title
                // follows the scroll-driven color.
                Text(
                    text = title,
                    color = LocalContentColor.current,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DomTheme.typography.title_s
                )
                // isNullOrBlank also smart-casts subtitle to String for the Text below.
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        color = LocalContentColor.current,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DomTheme.typography.footnote
                    )
                }
            }
            // Any Text in actions that sets no style of its own, such as the end action label,
            // gets the body style.
            ProvideTextStyle(value = DomTheme.typography.body) {
                // Actions are spaced 24dp apart and packed toward the end of the row.
                Row(
                    modifier = Modifier.padding(start = DomTheme.dimens.spacing_s),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                    content = actions
                )
            }
        }
    }
}

@Composable
fun TopBarIconAction(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The size modifier is applied after the caller's modifier, so it follows any padding the
    // caller passes.
    IconButton(
        modifier = modifier.size(24.dp),
        onClick = onClick
    ) {
        // The tint comes from the surrounding content color rather than a fixed color, so the icon
        // changes along with the bar's content color.
        Icon(
            painter = painterResource(iconId),
            tint = LocalContentColor.current,
            contentDescription = iconId.toString(),
        )
    }
}
