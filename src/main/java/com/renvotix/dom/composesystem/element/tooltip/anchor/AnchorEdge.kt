/*
 * Models the twelve tooltip placements as a side plus an alignment and turns each one into tooltip
 * geometry. AnchorEdge only picks an AnchorEdgeImpl. That object draws the triangular tip, squares
 * the bubble corner next to an off-centre tip, lays out tip and bubble in TooltipContainer, and
 * computes the popup offset in calculatePopupPosition. Both the layout and the popup offset place
 * the tip through tipCenter, so the tip drawn in the bubble meets the anchor point only when both
 * get matching tip position, corner radius and tip length.
 */
package com.renvotix.dom.composesystem.element.tooltip.anchor

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.renvotix.dom.composesystem.element.tooltip.EdgePosition
import com.renvotix.dom.composesystem.element.tooltip.TooltipStyle
import com.renvotix.dom.composesystem.element.tooltip.ZeroCorner
import kotlin.math.roundToInt

/**
 * Side of the anchor the tooltip is placed on (Bottom: under it), and for the two-word names the
 * end of the tooltip that holds the tip (BottomEnd: the tip sits at the tooltip's end corner).
 */
enum class AnchorEdge(val value: AnchorEdgeImpl) {
    /**
     * Center alignment lets tipCenter place the tip by the EdgePosition percent; Start and End pin
     * it half a tip length from that end of the edge.
     */
    Top(AnchorEdgeImpl(Side.Top, Align.Center)),
    TopStart(AnchorEdgeImpl(Side.Top, Align.Start)),
    TopEnd(AnchorEdgeImpl(Side.Top, Align.End)),
    Bottom(AnchorEdgeImpl(Side.Bottom, Align.Center)),
    BottomStart(AnchorEdgeImpl(Side.Bottom, Align.Start)),
    BottomEnd(AnchorEdgeImpl(Side.Bottom, Align.End)),
    /**
     * For the Start and End sides the alignment runs along the height: StartTop pins the tip near
     * the top and StartBottom near the bottom.
     */
    Start(AnchorEdgeImpl(Side.Start, Align.Center)),
    StartTop(AnchorEdgeImpl(Side.Start, Align.Start)),
    StartBottom(AnchorEdgeImpl(Side.Start, Align.End)),
    End(AnchorEdgeImpl(Side.End, Align.Center)),
    EndTop(AnchorEdgeImpl(Side.End, Align.Start)),
    EndBottom(AnchorEdgeImpl(Side.End, Align.End)),
}

enum class Side { Top, Bottom, Start, End }

enum class Align { Start, Center, End }

/**
 * Geometry of one anchor edge: tip size and shape, bubble shape, layout of tip and bubble, and
 * the popup position that puts the tip on the anchor point.
 */
class AnchorEdgeImpl(val side: Side, val align: Align) {

    /**
     * Top and Bottom put the tip on a horizontal bubble edge, so the edge length is the width; the
     * Start and End sides swap the axes.
     */
    private val isHorizontal get() = side == Side.Top || side == Side.Bottom

    /**
     * Sizes stated for a horizontal edge are swapped for a vertical one: horizontal 12dp and
     * vertical 6dp give 12dp by 6dp on Top or Bottom and 6dp by 12dp on Start or End.
     */
    fun selectWidth(horizontal: Dp, vertical: Dp): Dp = if (isHorizontal) horizontal else vertical

    fun selectHeight(horizontal: Dp, vertical: Dp): Dp = if (isHorizontal) vertical else horizontal

    /** Triangle pointing at the anchor, filling [size]. */
    fun drawTip(path: Path, size: Size, layoutDirection: LayoutDirection) {
        val w = size.width
        val h = size.height
        // Each triangle's apex faces the anchor: Bottom points up from the top edge, Top points
        // down, End points toward x 0 and Start toward x w.
        when (side) {
            Side.Bottom -> { path.moveTo(0f, h); path.lineTo(w / 2, 0f); path.lineTo(w, h) }
            Side.Top -> { path.moveTo(0f, 0f); path.lineTo(w / 2, h); path.lineTo(w, 0f) }
            Side.End -> { path.moveTo(w, 0f); path.lineTo(0f, h / 2); path.lineTo(w, h) }
            Side.Start -> { path.moveTo(0f, 0f); path.lineTo(w, h / 2); path.lineTo(0f, h) }
        }
        // Closing adds the base edge, so the filled outline is a full triangle.
        path.close()
    }

    /** The bubble is at least as long as the tip plus both corners along the tip's edge. */
    fun minSize(modifier: Modifier, style: TooltipStyle): Modifier {
        // Example: tipWidth 12dp and cornerRadius 8dp give a minimum of 28dp, enough for the tip
        // between two rounded corners.
        val min = style.tipWidth + style.cornerRadius * 2
        return if (isHorizontal) modifier.defaultMinSize(minWidth = min) else modifier.defaultMinSize(minHeight = min)
    }

    /** Rounded bubble; the corner that holds the tip of a Start/End variant is square. */
    fun tipShape(style: TooltipStyle): CornerBasedShape {
        val r = style.cornerRadius
        var topStart = r; var topEnd = r; var bottomStart = r; var bottomEnd = r
        // Example: BottomStart squares topStart, and EndBottom squares bottomStart, the corner
        // next to a tip on the start edge near the bottom.
        when (align) {
            Align.Center -> Unit
            Align.Start -> when (side) {
                Side.Bottom, Side.End -> topStart = ZeroCorner
                Side.Top -> bottomStart = ZeroCorner
                Side.Start -> topEnd = ZeroCorner
            }
            Align.End -> when (side) {
                Side.Bottom -> topEnd = ZeroCorner
                Side.Top, Side.Start -> bottomEnd = ZeroCorner
                Side.End -> bottomStart = ZeroCorner
            }
        }
        // RoundedCornerShape takes its corners in the order topStart, topEnd, bottomEnd,
        // bottomStart, so the locals are reordered here.
        return RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
    }

    /** Centre of the tip along the bubble edge of length [length], in px. */
    internal fun tipCenter(length: Int, tipLength: Float, cornerPx: Float, position: EdgePosition, density: Density): Float {
        val offset = with(density) { position.offset.toPx() }
        val half = tipLength / 2
        // With length 200, tipLength 12 and offset 0, Start gives 6, End gives 194, and Center
        // with percent 0.5 gives 100.
        val raw = when (align) {
            Align.Start -> half + offset
            Align.End -> length - half + offset
            Align.Center -> length * position.percent + offset
        }
        // A centred tip keeps clear of both rounded corners, while a pinned tip keeps clear only
        // of the edge. With cornerPx 8 and the numbers above, Center is clamped to 14..186 and
        // Start or End to 6..194.
        val inset = if (align == Align.Center) cornerPx + half else half
        // When the edge is shorter than twice the inset, coerceIn would get an empty range and
        // throw, so the tip goes to the middle instead: length 20 with a Center inset of 14
        // returns 10.
        return if (length - inset < inset) length / 2f else raw.coerceIn(inset, length - inset)
    }

    @Composable
    fun TooltipContainer(
        modifier: Modifier = Modifier,
        cornerRadius: Dp,
        tipPosition: EdgePosition,
        tip: @Composable () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val density = LocalDensity.current
        // Two content lambdas give two measurable lists: the first holds the tip, the second the
        // bubble.
        Layout(contents = listOf(tip, content), modifier = modifier) { (tipMeasurables, contentMeasurables), constraints ->
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            // The tip is optional: with no tip node its size counts as zero and nothing is placed
            // for it.
            val tipPlaceable = tipMeasurables.firstOrNull()?.measure(loose)
            val tipW = tipPlaceable?.width ?: 0
            val tipH = tipPlaceable?.height ?: 0
            // The bubble gets what is left after the tip along the stacking axis, floored at zero,
            // so tip and bubble together stay within the incoming maximum.
            val bubbleConstraints = if (isHorizontal) loose.copy(maxHeight = (loose.maxHeight - tipH).coerceAtLeast(0))
            else loose.copy(maxWidth = (loose.maxWidth - tipW).coerceAtLeast(0))
            // first() throws if content emits nothing, and only its first node is measured and
            // placed.
            val bubble = contentMeasurables.first().measure(bubbleConstraints)
            // Example: a Bottom tooltip with a 100x40 bubble and a 12x6 tip lays out at 100x46.
            val width = if (isHorizontal) bubble.width else bubble.width + tipW
            val height = if (isHorizontal) bubble.height + tipH else bubble.height
            val corner = cornerRadius.toPx()
            layout(width, height) {
                when (side) {
                    Side.Bottom, Side.Top -> {
                        // Subtracting half the tip width turns the tip's centre into the left x
                        // that place needs.
                        val tipX = (tipCenter(bubble.width, tipW.toFloat(), corner, tipPosition, density) - tipW / 2f).roundToInt()
                        if (side == Side.Bottom) {
                            // The tip goes on the side facing the anchor: above the bubble for
                            // Bottom, below it for Top.
                            tipPlaceable?.place(tipX, 0)
                            bubble.place(0, tipH)
                        } else {
                            bubble.place(0, 0)
                            tipPlaceable?.place(tipX, bubble.height)
                        }
                    }
                    Side.End, Side.Start -> {
                        val tipY = (tipCenter(bubble.height, tipH.toFloat(), corner, tipPosition, density) - tipH / 2f).roundToInt()
                        if (side == Side.End) {
                            // End puts the tip left of the bubble, and Start puts it to the right.
                            tipPlaceable?.place(0, tipY)
                            bubble.place(tipW, 0)
                        } else {
                            bubble.place(0, 0)
                            tipPlaceable?.place(bubble.width, tipY)
                        }
                    }
                }
            }
        }
    }

    /**
     * The anchor point lies on the anchor's facing edge at [anchorPosition]; the popup is moved so
     * that the tip centre meets it, [margin] away from the anchor.
     */
    fun calculatePopupPosition(
        density: Density,
        style: TooltipStyle,
        tipPosition: EdgePosition,
        anchorPosition: EdgePosition,
        margin: Dp,
        anchorBounds: IntRect,
        popupContentSize: IntSize,
    ): IntOffset = with(density) {
        val gap = margin.toPx()
        val corner = style.cornerRadius.toPx()
        val anchorOffset = anchorPosition.offset.toPx()
        if (isHorizontal) {
            val tipLen = style.tipWidth.toPx()
            // Example: anchor left 100, width 80, percent 0.5 and offset 0 give anchorX 140. A
            // 200px-wide popup with a centred tip at 100 therefore starts at x 40.
            val anchorX = anchorBounds.left + anchorBounds.width * anchorPosition.percent + anchorOffset
            val x = anchorX - tipCenter(popupContentSize.width, tipLen, corner, tipPosition, density)
            // Below the anchor, the popup starts margin under its bottom; above it, the popup's
            // height and the margin are both subtracted from the anchor top.
            val y = if (side == Side.Bottom) anchorBounds.bottom + gap else anchorBounds.top - gap - popupContentSize.height
            IntOffset(x.roundToInt(), y.roundToInt())
        } else {
            val tipLen = style.tipWidth.toPx()
            val anchorY = anchorBounds.top + anchorBounds.height * anchorPosition.percent + anchorOffset
            val y = anchorY - tipCenter(popupContentSize.height, tipLen, corner, tipPosition, density)
            // End and Start are taken as the right and left of the anchor bounds.
            val x = if (side == Side.End) anchorBounds.right + gap else anchorBounds.left - gap - popupContentSize.width
            IntOffset(x.roundToInt(), y.roundToInt())
        }
    }
}
