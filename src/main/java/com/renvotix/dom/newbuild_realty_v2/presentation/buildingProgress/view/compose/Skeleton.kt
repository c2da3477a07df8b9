/*
 * Lays out a fixed loading placeholder made only of shimmer blocks: two text-like groups, a row
 * with a round shape beside lines of text, and a closing group. Skeleton only arranges and spaces
 * the blocks. LargeShape, MediumShape, ThinShape and CircleShape each build one Box with its own
 * height and width fraction, all passed to shimmer with the same defaultShimmerColor. Width
 * fractions are measured against the space left after the Column's horizontal padding.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.defaultShimmerColor
import com.renvotix.dom.util.shimmer

@Composable
fun Skeleton() {
    // Padding comes before background, so the white fill covers only the inner area and the side
    // margins stay uncoloured.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = DomTheme.dimens.spacing_m)
            .background(color = DomTheme.colors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacerL()
        LargeShape()
        VerticalSpacerL()
        MediumShape()
        VerticalSpacerM()
        ThinShape()
        VerticalSpacerS()
        ThinShape()

        VerticalSpacerL()
        LargeShape()
        VerticalSpacerM()
        // 0.27f makes this line about a quarter of the available width, e.g. 0.27 × 320dp ≈ 86dp.
        ThinShape(0.27f)
        VerticalSpacerM()
        ThinShape()

        Spacer(modifier = Modifier.height(48.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CircleShape()
            HorizontalSpacerM()
            // weight(1f) gives this Column all the width left after the 60dp circle and the
            // spacer, so the full-width ThinShape lines below end at the row's edge instead of
            // overflowing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacerM()
                ThinShape()
                VerticalSpacerS()
                ThinShape()
                VerticalSpacerL()
                ThinShape()
                VerticalSpacerS()
                ThinShape()
                VerticalSpacerS()
                ThinShape()
            }
        }

        Spacer(modifier = Modifier.height(56.dp))

        LargeShape()
        VerticalSpacerL()
        MediumShape(0.27f)
        VerticalSpacerL()
        ThinShape()
        VerticalSpacerL()
        ThinShape()
        VerticalSpacerL()
        ThinShape()
        VerticalSpacerL()
    }
}

@Composable
fun LargeShape() {
    // A 14dp radius is half the 28dp height, so the block's ends are fully rounded; MediumShape
    // keeps that ratio with 10dp on 20dp.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.56f)
            .height(28.dp)
            .shimmer(
                color = defaultShimmerColor,
                shape = RoundedCornerShape(14.dp)
            )
    )
}

@Composable
fun ThinShape(widthPercent: Float = 1f) {
    Box(
        modifier = Modifier
            .fillMaxWidth(widthPercent)
            .height(12.dp)
            .shimmer(
                color = defaultShimmerColor,
                shape = RoundedCornerShape(8.dp)
            )
    )
}

@Composable
fun MediumShape(widthPercent: Float = 1f) {
    Box(
        modifier = Modifier
            .fillMaxWidth(widthPercent)
            .height(20.dp)
            .shimmer(
                color = defaultShimmerColor,
                shape = RoundedCornerShape(10.dp)
            )
    )
}

@Composable
fun CircleShape() {
    Box(
        modifier = Modifier
            .size(60.dp)
            .shimmer(
                color = defaultShimmerColor,
                shape = CircleShape
            )
    )
}
