/*
 * Draws two pill buttons in a row: a wide zoom label and a fixed 1X label. Both click handlers get
 * the same remembered boolean, and that boolean decides the highlight. While it is true, the 1X
 * label uses the brand color and the wide label is white; when it is false, the colors swap. The
 * state starts true and lasts only while this composable stays in composition.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.clickableSingle
import java.text.DecimalFormat

class ZoomContainerContent(
    private val fragment: CaptureFragment,
    private val cameraZoomFormatter: DecimalFormat
) {
    @Composable
    operator fun invoke() {
        // Shared by both click handlers, and nothing else in this code writes it.
        val isZoomAvailable = remember { mutableStateOf(true) }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .defaultMinSize(minHeight = DomTheme.dimens.spacing_xl)
                    .background(DomTheme.colors.alpha_black_50, CircleShape)
                    .padding(horizontal = DomTheme.dimens.spacing_s)
                    .clickableSingle(
                        onClick = WideZoomClick(fragment, isSelectedState = isZoomAvailable),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The label is the formatted wide zoom followed by X; for example, a formatted
                // value of 0.5 gives 0.5X.
                val text = "${cameraZoomFormatter.format(fragment.getWideZoom())}X"
                fragment.TextZoom(
                    text = text,
                    color = if (isZoomAvailable.value) DomTheme.colors.white else DomTheme.colors.brand,
                )
            }

            // Keeps the two pills a small theme gap apart.
            Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_s))
            Box(
                modifier = Modifier
                    .defaultMinSize(minHeight = DomTheme.dimens.spacing_xl)
                    .background(DomTheme.colors.alpha_black_50, CircleShape)
                    .padding(horizontal = DomTheme.dimens.spacing_s)
                    .clickableSingle(
                        onClick = NormalZoomClick(fragment, isZoomAvailable)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Fixed text, and this pill's color is always the opposite of the wide pill's.
                fragment.TextZoom(
                    text = "1X",
                    color = if (isZoomAvailable.value) DomTheme.colors.brand else DomTheme.colors.white,
                )
            }
        }
    }
}
