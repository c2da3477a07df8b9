/*
 * Draws a full-screen skeleton layout: a white column of shimmering bars, two pill-shaped buttons
 * and an avatar row, stacked top to bottom in a fixed order. SkeletonFull builds every block
 * inline. The private spacer helpers at the end supply the fixed 16, 24 and 32 dp gaps between the
 * blocks. Every block uses the same defaultShimmerColor through the shimmer modifier, so only
 * their sizes and shapes tell them apart.
 */
package com.renvotix.dom.composesystem.element.skeleton

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.defaultShimmerColor
import com.renvotix.dom.util.shimmer

/**
 * Takes no data. The caller's modifier is applied first, so fillMaxSize and the white background
 * fill whatever space that modifier leaves.
 */
@Composable
fun SkeletonFull(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DomTheme.colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placeholder is drawn at the very top, before any shimmer bar, and the column adds no
        // padding around it.
        Placeholder()
        VerticalSpacer24()
        // Padding comes before fillMaxWidth, so the fraction is taken of the width left after the
        // two 16 dp margins: on a 360 dp screen that is 0.4 × 328 ≈ 131 dp. Shimmer comes last, so
        // it paints only the bar and not the margins. The 10 dp radius is half the 20 dp height,
        // which gives fully rounded ends.
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(0.4f)
                .height(20.dp)
                .shimmer(
                    defaultShimmerColor,
                    RoundedCornerShape(10.dp)
                )
        )
        VerticalSpacer24()
        // The 8 dp corner radius is more than half of the 12 dp height. Compose clamps corners to
        // half the shorter side, so these thin lines render as pills.
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        VerticalSpacer16()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        VerticalSpacer24()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(0.5f)
                .height(12.dp)
                .shimmer(
                    defaultShimmerColor,
                    RoundedCornerShape(8.dp)
                )
        )
        VerticalSpacer32()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(0.67f)
                .height(20.dp)
                .shimmer(
                    defaultShimmerColor,
                    RoundedCornerShape(10.dp)
                )
        )
        VerticalSpacer16()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(0.5f)
                .height(12.dp)
                .shimmer(
                    defaultShimmerColor,
                    RoundedCornerShape(8.dp)
                )
        )
        VerticalSpacer24()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        VerticalSpacer24()
        // The row is not told to fill the width, but its weighted children make it take the full
        // available width. On a 360 dp screen each button gets (328 − 16) / 2 = 156 dp.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 35 dp radius is clamped to 22 dp, half of the 44 dp height, so each button is a
            // pill.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .shimmer(
                        defaultShimmerColor,
                        RoundedCornerShape(35.dp)
                    )
            )
            HorizontalSpacer16()
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .shimmer(
                        defaultShimmerColor,
                        RoundedCornerShape(35.dp)
                    )
            )
        }
        VerticalSpacer32()
        // CenterVertically centres the 20 dp bar against the 60 dp circle, which leaves 20 dp
        // above and below the bar.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(60.dp)
                    .shimmer(
                        defaultShimmerColor,
                        CircleShape
                    )
            )
            HorizontalSpacer16()
            // weight(1f) gives this bar whatever width the circle and the spacer leave: 328 − 60 −
            // 16 = 252 dp on a 360 dp screen.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(20.dp)
                    .shimmer(
                        defaultShimmerColor,
                        RoundedCornerShape(10.dp)
                    )
            )
        }
        VerticalSpacer16()
        // Five identical full-width lines follow, with 16 dp between each pair.
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        VerticalSpacer16()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        VerticalSpacer16()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        VerticalSpacer16()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        VerticalSpacer16()
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        // The trailing spacer leaves a 16 dp gap below the last line.
        VerticalSpacer16()
    }
}

/**
 * Each helper sets only one dimension. The height helpers are used as gaps inside the Column, and
 * the width helper is used as a gap inside a Row.
 */
@Composable
private fun VerticalSpacer32() = Spacer(modifier = Modifier.height(32.dp))

@Composable
private fun VerticalSpacer24() = Spacer(modifier = Modifier.height(24.dp))

@Composable
private fun VerticalSpacer16() = Spacer(modifier = Modifier.height(16.dp))

@Composable
private fun HorizontalSpacer16() = Spacer(modifier = Modifier.width(16.dp))
