/*
 * Shows a tooltip, a rounded content container with an optional pointed tip, inside a Compose
 * Popup placed by TooltipPopupPositionProvider from the anchor edge, tip position, anchor position
 * and margin. Tooltip shows it right away. AnimatedTooltip instead runs a four-state machine
 * driven by its visible flag: it first composes a zero-alpha copy, then after a short delay lets
 * AnimatedVisibility scale and fade the real copy in. On hide, the Hiding state keeps the popup
 * composed while the exit plays. Every path ends in TooltipImpl, which has the edge's container
 * lay out Tip and TooltipContentContainer in one background color.
 */
package com.renvotix.dom.composesystem.element.tooltip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdge
import com.renvotix.dom.composesystem.element.tooltip.anchor.AnchorEdgeImpl
import kotlinx.coroutines.delay

// Popup states of AnimatedTooltip
private object State {
    // popup is shown with a hidden tooltip to get its sizes
    const val WaitForPopup = 0
    /**
     * The popup is shown and AnimatedVisibility is set to visible, and the zero-alpha measuring
     * copy is no longer composed.
     */
    const val Visible = 1
    // exit animation is played while the popup is kept
    const val Hiding = 2
    /**
     * No popup is composed at all, and this is also the initial value held in viewStateHolder.
     */
    const val Invisible = 3
}

/***
 *
 * Tooltip composable that is shown in a popup and animated in and out when [visible] changes.
 *
 * @param anchorEdge you can set, which edge of tooltip is used to anchor.
 * For example, if tooltip should be positioned under the anchor element, specify bottom here.
 *
 * @param tipPosition position of the tip on the anchored edge.
 *
 * @param anchorPosition position of the tooltip relative to the anchor element.
 *
 * @param onDismissRequest called when the popup is requested to be dismissed, e.g. on outside press.
 *
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimatedTooltip(
    text: String,
    anchorEdge: AnchorEdge,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    style: TooltipStyle = rememberTooltipStyle(),
    tipPosition: EdgePosition = remember { EdgePosition() },
    anchorPosition: EdgePosition = remember { EdgePosition() },
    visibleTip: Boolean = true,
    margin: Dp = 8.dp,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = remember { PopupProperties() },
) {
    // Delegates to the slot overload, passing every argument through and supplying the string as
    // centered footnote text.
    AnimatedTooltip(anchorEdge, modifier, visible, style, tipPosition, anchorPosition, visibleTip, margin, onDismissRequest, properties)
    {
        // LocalContentColor.current is read inside TooltipContentContainer's
        // CompositionLocalProvider, so the text takes style.contentColor rather than the caller's
        // color.
        Text.Footnote(text = text, color = LocalContentColor.current, textAlign = TextAlign.Center)
    }
}

/**
 * Slot-based animated tooltip in which visible drives viewState, and the popup is composed in
 * every state except Invisible.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimatedTooltip(
    anchorEdge: AnchorEdge,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    style: TooltipStyle = rememberTooltipStyle(),
    tipPosition: EdgePosition = remember { EdgePosition() },
    anchorPosition: EdgePosition = remember { EdgePosition() },
    visibleTip: Boolean = true,
    margin: Dp = 8.dp,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = remember { PopupProperties() },
    content: @Composable RowScope.() -> Unit,
) {
    val anchor = anchorEdge.value
    // The state object itself is remembered, not just its value, so it can be handed to
    // AnimatedTooltipContent below.
    val viewStateHolder = remember { mutableStateOf(State.Invisible) }
    var viewState by viewStateHolder

    // Keyed on visible, so each change cancels the running coroutine and starts a new one, and a
    // pending delay is abandoned when visible flips back.
    LaunchedEffect(visible) {
        if (!visible) {
            // The when has no else, so Hiding and Invisible are left unchanged when visible turns
            // false.
            when (viewState) {
                // Hidden before the delay finished, the measuring popup is dropped directly
                // because nothing has animated in. For example, true then false within 50 ms ends
                // Invisible with no exit animation.
                State.WaitForPopup -> viewState = State.Invisible
                // Fully shown, so the state moves to Hiding and AnimatedVisibility plays its exit
                // while the popup stays composed.
                State.Visible -> viewState = State.Hiding
            }
        }
        else {
            // Visible and WaitForPopup need no change when shown again.
            when (viewState) {
                // Shown again during the exit, the state goes straight back to Visible, reusing
                // the popup that is still composed.
                State.Hiding -> { viewState = State.Visible }
                State.Invisible -> {
                    // The popup is composed first with only the zero-alpha copy, so it is measured
                    // and positioned before anything can be seen.
                    viewState = State.WaitForPopup
                    // Waits 50 ms so the popup lays out the hidden copy before the animated copy
                    // starts its enter transition.
                    delay(50)
                    viewState = State.Visible
                }
            }
        }
    }

    // Hiding keeps this true, so the popup outlives visible turning false until the state reaches
    // Invisible.
    if (viewState != State.Invisible) {
        // init popup
        Popup(
            popupPositionProvider = TooltipPopupPositionProvider(
                density = LocalDensity.current,
                anchorEdge.value,
                style,
                tipPosition = tipPosition,
                anchorPosition = anchorPosition,
                margin = margin
            ),
            onDismissRequest = onDismissRequest,
            properties = properties,
        ) {
            // hidden tooltip for get sizes
            if (viewState == State.WaitForPopup) {
                // This is the same tooltip with modifier.alpha(0f). AnimatedVisibility below
                // composes nothing yet because viewState is not Visible, so this copy is the only
                // content laid out.
                TooltipImpl(
                    anchor,
                    style,
                    tipPosition,
                    anchorEdge.value,
                    modifier.alpha(0f),
                    visibleTip,
                    content
                )
            }

            // animated tooltip
            AnimatedVisibility(
                visible = viewState == State.Visible,
                enter = getEnterAnimation(anchorEdge, visibleTip),
                exit = getExitAnimation(anchorEdge, visibleTip)
            ) {
                // The view state holder is passed through so the content sets it to Invisible once
                // the exit animation has removed it.
                with(AnimatedTooltipContent(
                    anchorEdge,
                    anchor,
                    style,
                    tipPosition,
                    modifier,
                    visibleTip,
                    content,
                    viewStateHolder
                )) { invoke() }
            }
        }
    }
}

/**
 * Non-animated variant that shows the popup for as long as it stays in composition, with a default
 * margin of 4 dp instead of the animated 8 dp.
 */
@Composable
fun Tooltip(
    anchorEdge: AnchorEdge,
    modifier: Modifier = Modifier,
    style: TooltipStyle = rememberTooltipStyle(),
    tipPosition: EdgePosition = remember { EdgePosition() },
    anchorPosition: EdgePosition = remember { EdgePosition() },
    visibleTip: Boolean = true,
    margin: Dp = 4.dp,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = remember { PopupProperties() },
    content: @Composable RowScope.() -> Unit,
) {
    // anchor and anchorEdge.value are the same AnchorEdgeImpl, so TooltipImpl receives it in both
    // its anchor and anchorEdge parameters.
    val anchor = anchorEdge.value

    Popup(
        popupPositionProvider = TooltipPopupPositionProvider(
            density = LocalDensity.current,
            anchorEdge.value,
            style,
            tipPosition = tipPosition,
            anchorPosition = anchorPosition,
            margin = margin
        ),
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // Composed at full alpha immediately, with no measuring pass or transition.
        TooltipImpl(
            anchor,
            style,
            tipPosition,
            anchorEdge.value,
            modifier,
            visibleTip,
            content
        )
    }
}

/**
 * String overload of Tooltip that forwards every argument and renders the text as a centered
 * footnote.
 */
@Composable
fun Tooltip(
    text: String,
    anchorEdge: AnchorEdge,
    modifier: Modifier = Modifier,
    style: TooltipStyle = rememberTooltipStyle(),
    tipPosition: EdgePosition = remember { EdgePosition() },
    anchorPosition: EdgePosition = remember { EdgePosition() },
    visibleTip: Boolean = true,
    margin: Dp = 4.dp,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = remember { PopupProperties() },
) =
    Tooltip(anchorEdge, modifier, style, tipPosition, anchorPosition, visibleTip, margin, onDismissRequest, properties)
    {
        Text.Footnote(text = text, color = LocalContentColor.current, textAlign = TextAlign.Center)
    }

// inner parts
@Composable
fun Tip(anchorEdge: AnchorEdgeImpl, tooltipStyle: TooltipStyle) {
    // The edge chooses which of the style's tipWidth and tipHeight becomes the box width and which
    // becomes its height.
    val tipModifier = Modifier.size(
        width = anchorEdge.selectWidth(horizontal = tooltipStyle.tipWidth, vertical = tooltipStyle.tipHeight),
        height = anchorEdge.selectHeight(horizontal = tooltipStyle.tipWidth, vertical = tooltipStyle.tipHeight)
    )
    val bgColor = tooltipStyle.backgroundColor
    // Keyed on anchorEdge, so the path-building lambda is rebuilt only when the edge changes. It
    // runs with a Path receiver, so drawTip writes the tip outline into the path GenericShape uses
    // for the given size and layout direction.
    val clip: Path.(Size, LayoutDirection) -> Unit = remember(anchorEdge) {
        { size, layoutDirection ->
            anchorEdge.drawTip(
                this,
                size,
                layoutDirection
            )
        }
    }

    // The tip is a sized box whose background is clipped to that path, drawn in the same
    // backgroundColor as the content container.
    Box(modifier = tipModifier.background(bgColor, GenericShape(clip)))
}

@Composable
fun TooltipContentContainer(
    anchorEdge: AnchorEdgeImpl,
    tooltipStyle: TooltipStyle,
    content: @Composable RowScope.() -> Unit
) {
    // Order matters here. minSize comes first, background fills the edge's tipShape, and padding
    // applied after background insets the content inside the colored area instead of around it.
    val localModifier = anchorEdge.minSize(Modifier, tooltipStyle)
        .background(tooltipStyle.backgroundColor, anchorEdge.tipShape(tooltipStyle))
        .padding(tooltipStyle.contentPadding)

    Row(
        modifier = localModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content reads style.contentColor through LocalContentColor, which the text overloads
        // rely on.
        CompositionLocalProvider(LocalContentColor provides tooltipStyle.contentColor) {
            // Invoked with the Row as receiver so content can use RowScope modifiers.
            content.invoke(this)
        }
    }
}

/**
 * Shared by Tooltip and by both the measuring and animated paths of AnimatedTooltip. The anchor
 * edge's TooltipContainer arranges the tip and content slots using cornerRadius and tipPosition.
 */
@Composable
internal fun TooltipImpl(
    anchor: AnchorEdgeImpl,
    style: TooltipStyle,
    position: EdgePosition,
    anchorEdge: AnchorEdgeImpl,
    modifier: Modifier = Modifier,
    visibleTip: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // When visibleTip is false the tip slot composes nothing, but it is still passed to
    // TooltipContainer.
    anchor.TooltipContainer(
        modifier = modifier,
        cornerRadius = style.cornerRadius,
        tipPosition = position,
        tip = { if (visibleTip) { Tip(anchorEdge, style) } },
        content = { TooltipContentContainer(anchorEdge, style, content) }
    )
}

// inner
@Composable
private fun getEnterAnimation(edge: AnchorEdge, visibleTip: Boolean = true): EnterTransition {
    // Without a tip, scaleIn keeps its default centre origin, and the fade starts at 10% alpha
    // rather than fully transparent.
    if (!visibleTip) { return scaleIn() + fadeIn(initialAlpha = 0.1f) }
    // The when has no else, so it must cover every AnchorEdge, and adding an edge requires a
    // branch here and in getExitAnimation.
    return when(edge) {
        // Pivot fractions are shares of the tooltip's width and height measured from its top-left
        // corner. For example, Bottom uses (0.5, 0), the middle of the top edge, so scaling starts
        // from there.
        AnchorEdge.Bottom -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = 0f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.BottomEnd -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.BottomStart -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0f)) +
                fadeIn(initialAlpha = 0.1f)
        // End edges pivot at x = 0 and Start edges at x = 1, while a Top or Bottom suffix moves
        // the pivot to y = 0 or y = 1.
        AnchorEdge.End -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0.5f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.EndBottom -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 1f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.EndTop -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.Start -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0.5f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.StartBottom -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 1f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.StartTop -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0f)) +
                fadeIn(initialAlpha = 0.1f)
        // Top edges pivot on y = 1, and their End and Start variants move the pivot to x = 1 and x
        // = 0, the reverse of the End/Start edges above.
        AnchorEdge.Top -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = 1f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.TopEnd -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 1f)) +
                fadeIn(initialAlpha = 0.1f)
        AnchorEdge.TopStart -> scaleIn(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 1f)) +
                fadeIn(initialAlpha = 0.1f)
    }
}

/**
 * Mirrors getEnterAnimation with identical pivots, so the tooltip shrinks toward the point it grew
 * from.
 */
@Composable
private fun getExitAnimation(edge: AnchorEdge, visibleTip: Boolean = true): ExitTransition {
    // The fade ends at 10% alpha, and AnimatedVisibility then removes the content once the exit
    // finishes.
    if (!visibleTip) { return scaleOut() + fadeOut(targetAlpha = 0.1f) }
    return when(edge) {
        AnchorEdge.Bottom -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = 0f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.BottomEnd -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.BottomStart -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.End -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0.5f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.EndBottom -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 1f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.EndTop -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.Start -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0.5f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.StartBottom -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 1f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.StartTop -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 0f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.Top -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = 1f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.TopEnd -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 1f, pivotFractionY = 1f)) +
                fadeOut(targetAlpha = 0.1f)
        AnchorEdge.TopStart -> scaleOut(transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 1f)) +
                fadeOut(targetAlpha = 0.1f)
    }
}
