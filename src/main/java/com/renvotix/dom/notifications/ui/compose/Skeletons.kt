/*
 * Draws shimmering placeholder layouts that stand in for a list view and a detail view while
 * content loads. SkeletonFull puts a wide header bar above SkeletonList, which repeats
 * SkeletonListItem cards. The item and detail layouts are built from the four primitive shapes at
 * the bottom of the file. None of these functions take data or hold state. Spacing comes from
 * DomTheme dimens, while bar heights and corner radii are fixed dp values.
 */
package com.renvotix.dom.notifications.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.defaultShimmerColor
import com.renvotix.dom.util.shimmer

/**
 * Emits bare siblings with no container of its own, so the spacers and bar stack vertically only
 * when the caller places this inside a Column or another vertical layout.
 */
@Composable
fun SkeletonFull() {
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    // The header bar is padded and rounded only at its start edge, so it runs flush to the end
    // edge. It shimmers in white instead of defaultShimmerColor.
    Box(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth(1f)
            .height(32.dp)
            .shimmer(
                color = DomTheme.colors.white,
                shape = RoundedCornerShape(
                    topStart = 16.dp, bottomStart = 16.dp
                )
            )
    )
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonList()

}

/**
 * Emits eight cards, each followed by a spacing_m gap, so a trailing gap also sits after the last
 * card. Like SkeletonFull, it relies on the caller's vertical layout.
 */
@Composable
fun SkeletonList() {
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
    SkeletonListItem()
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
}

@Composable
fun SkeletonListItem() {
    // Padding is applied after fillMaxWidth, so the card is inset by spacing_m on both sides. Zero
    // elevation leaves only the card's shape visible.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DomTheme.dimens.spacing_m
            ),
        shape = RoundedCornerShape(DomTheme.dimens.spacing_s),
        elevation = 0.dp,
        content = {
            Column(
                modifier = Modifier.padding(DomTheme.dimens.spacing_s),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    CircleShape()

                    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_s))

                    MediumShape(0.5f)

                }

                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))

                // The fractions 0.73 and 0.3 give the two lines uneven lengths, so they read like
                // wrapped text.
                ThinShape(0.73f)

                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))

                ThinShape(0.3f)
            }
        }
    )
}

@Composable
fun SkeletonDetail() {
    Column(
        modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            CircleShape()

            Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_s))

            MediumShape(0.8f)

        }

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))

        ThinShape(0.73f)

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))

        ThinShape(0.73f)

        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))

        ThinShape(0.3f)

        // The spacing_xl gap separates the text-like lines from the wide bar below.
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xl))

        LargeShape()

    }
}

@Composable
fun LargeShape() {
    // The corner radius is half the height (22 of 44dp), so the ends are fully round. ThinShape (8
    // of 16) and MediumShape (12 of 24) follow the same rule.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(44.dp)
            .shimmer(
                color = defaultShimmerColor,
                shape = RoundedCornerShape(22.dp)
            )
    )
}

/**
 * widthPercent is a fraction of the available width passed to fillMaxWidth. For example, 0.73 of
 * 300dp gives a 219dp bar.
 */
@Composable
fun ThinShape(widthPercent: Float = 1f) {
    Box(
        modifier = Modifier
            .fillMaxWidth(widthPercent)
            .height(16.dp)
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
            .height(24.dp)
            .shimmer(
                color = defaultShimmerColor,
                shape = RoundedCornerShape(12.dp)
            )
    )
}

@Composable
fun CircleShape() {
    // The shape is fully qualified because this function's own name, CircleShape, hides the
    // library object inside this package.
    Box(
        modifier = Modifier
            .size(24.dp)
            .shimmer(
                color = defaultShimmerColor,
                shape = androidx.compose.foundation.shape.CircleShape
            )
    )
}
