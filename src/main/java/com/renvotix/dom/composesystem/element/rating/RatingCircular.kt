/*
 * RatingCircular draws a value from 0 to 1 as a ring on a 60dp canvas and places a content slot at
 * its centre. The default content prints value × 10 with one decimal, so 0.75 becomes "7.5".
 * Exactly 0 draws only the grey track and exactly 1 draws only the black ring. Any other value
 * goes to drawRating, which splits the ring into a black arc and a grey arc with small gaps
 * between them. Theme colours are read once per composition, and dp sizes become pixels through
 * the current density before any drawing happens.
 */
package com.renvotix.dom.composesystem.element.rating

import androidx.annotation.FloatRange
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import java.util.Locale

@Composable
public fun RatingCircular(
    @FloatRange(from = 0.0, to = 1.0) value: Float,
    modifier: Modifier = Modifier,
    content: @Composable (Float) -> Unit = {
        Text.TitleS(String.format(Locale.ENGLISH, "%.1f", value * 10))
    },
) {
    // Any value above 0.97 and below 1 is drawn as 0.97, so some grey still shows. Only an exact
    // 1f takes the full-ring branch.
    val valueDraw = if (value > 0.97f) 0.97f else value // Drawn value is capped at 0.97
    val primaryColor = DomTheme.colors.black
    val secondaryColor = DomTheme.colors.alpha_black_10
    // Round caps reach half the stroke width (2dp) past each arc end.
    val stroke: Stroke = with(LocalDensity.current) { Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round) }
    val oneDp: Float = with(LocalDensity.current) { 1.dp.toPx() }

    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier
            .size(60.dp)
            .padding(2.dp)) {
            // These tests use exact equality, so a value such as 0.001 still goes through
            // drawRating.
            if (value == 0f) {
                // Draw just empty circle
                    drawCircle(color = secondaryColor, style = stroke)
            } else if (value == 1f) {
                // Draw just filled state
                    drawCircle(color = primaryColor, style = stroke)
            } else {
                drawRating(valueDraw, primaryColor, secondaryColor, stroke, oneDp)
            }
        }

        // The label gets the uncapped value, so 0.99 prints "9.9" even though the ring is drawn at
        // 0.97.
        content(value)
    }
}


private fun DrawScope.drawRating(
    @FloatRange(from = 0.0, to = 1.0)
    value: Float,
    primaryColor: Color,
    secondaryColor: Color,
    stroke: Stroke,
    oneDp: Float,
) {
    // startOffset is a gap in degrees that depends on size. At density 1, the 2dp padding leaves a
    // height of 56px, so the offset is 180/56·1·2 ≈ 6.43°. Both ends of each arc are trimmed by
    // that much.
    val startOffset = (180f / size.height) * oneDp * 2

    // Compose measures angles clockwise from 3 o'clock, so -90° is the top. For 0.5 the black arc
    // starts at about -83.6° and sweeps about 167.1°.
    drawArc(
        color = primaryColor,
        startAngle = -90f + startOffset,
        sweepAngle = 360f * value - (startOffset * 2),
        useCenter = false,
        style = stroke
    )

    // The grey arc starts at the point where the black share ends, plus the same offset. Its sweep
    // covers the remaining 1 − value share, less both trims.
    drawArc(
        color = secondaryColor,
        startAngle = -90f + startOffset + (360f * value),
        sweepAngle = 360f * (1 - value) - (startOffset * 2),
        useCenter = false,
        style = stroke
    )
}
