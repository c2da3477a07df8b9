package com.renvotix.dom.composesystem.element.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.defaultShimmerColor
import com.renvotix.dom.util.shimmer

/**
 * Short loading skeleton: a title bar and two text lines on white, with SkeletonFull's 16dp
 * insets.
 */
@Composable
fun SkeletonShort(modifier: Modifier = Modifier) {
    // Background comes before padding, so the white fills the 16dp inset too. spacedBy adds 16dp
    // only between bars, not above the first one or below the last.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DomTheme.colors.white)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Fractions apply to the width left after padding: on a 360dp-wide screen the title bar is
        // (360 - 32) * 0.4 = 131.2dp.
        Box(
            Modifier
                .fillMaxWidth(0.4f)
                .height(20.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(10.dp))
        )
        // The first text line spans the whole inner width.
        Box(
            Modifier
                .fillMaxWidth()
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
        // The second line stops at 70%, so the block ends ragged like a paragraph.
        Box(
            Modifier
                .fillMaxWidth(0.7f)
                .height(12.dp)
                .shimmer(defaultShimmerColor, RoundedCornerShape(8.dp))
        )
    }
}
