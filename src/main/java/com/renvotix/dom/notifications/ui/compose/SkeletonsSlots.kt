/*
 * Holds a composable placeholder: a left-aligned column of one MediumShape and two ThinShapes,
 * indented by theme spacing_m and separated by theme spacing.
 */
package com.renvotix.dom.notifications.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme

object SkeletonsSlots {

    /**
     * With no receiver, unlike the RowScope slot in NotificationSlots, this can be called from any
     * composable scope.
     */
    internal val skeletonTextLines: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(horizontal = DomTheme.dimens.spacing_m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top gap is a fixed 12dp, while the gaps below come from theme dimensions.
            Spacer(Modifier.height(12.dp))
            // Each widthPercent is a fraction of the width, shrinking down the column (0.53, 0.29,
            // 0.17).
            MediumShape(widthPercent = 0.53f)
            Spacer(Modifier.height(DomTheme.dimens.spacing_s))
            ThinShape(widthPercent = 0.29f)
            Spacer(Modifier.height(DomTheme.dimens.spacing_s))
            ThinShape(widthPercent = 0.17f)
            // The trailing spacing_m adds space below the last bar.
            Spacer(Modifier.height(DomTheme.dimens.spacing_m))
        }
    }
}
