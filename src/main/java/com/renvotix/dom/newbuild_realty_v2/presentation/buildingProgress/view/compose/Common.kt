/*
 * Shared Compose pieces: a white footer of fixed height holding up to two action buttons, and
 * spacers that turn the theme's spacing sizes into fixed gaps. The footer picks which buttons to
 * draw from its two flags and passes taps straight to the given callbacks without handling them
 * itself.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

/**
 * When both flags are false the box stays empty, leaving a blank white 76dp strip.
 */
@Composable
fun Footer(
    showCall: Boolean,
    showRequest: Boolean,
    callClick: () -> Unit,
    requestClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .background(DomTheme.colors.white),
    ) {
        // The row is centred in the box with spacing_m side padding. Top alignment lines up
        // buttons of different heights along their top edges.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = DomTheme.dimens.spacing_m,
                )
                .align(Alignment.Center),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (showCall) {
                // Weights share the row width left after padding and spacer. With both buttons
                // shown the call button gets 2.24/(2.24+1), about 69%. Shown alone, it takes all
                // of it.
                ButtonPrimary(
                    modifier = Modifier
                        .weight(2.24f),
                    text = stringResource(R.string.call_smb),
                    onClick = callClick
                )
            }

            // The gap is added only between two buttons, so a single button gets no stray spacing.
            if (showCall && showRequest) {
                HorizontalSpacerS()
            }

            if (showRequest) {
                ButtonSecondary(
                    modifier = Modifier
                        .weight(1f)
                        .widthIn(min = 108.dp),
                    text = stringResource(R.string.request_newbuild),
                    onClick = requestClick
                )
            }

        }

    }

}

/**
 * Each spacer takes its size from DomTheme.dimens, so gaps change with the theme's spacing scale.
 */
@Composable
fun VerticalSpacerS() {
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))
}

@Composable
fun VerticalSpacerXS() {
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xs))
}

@Composable
fun VerticalSpacerM() {
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
}

@Composable
fun VerticalSpacerL() {
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
}

@Composable
fun VerticalSpacerXL() {
    Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_xl))
}

/**
 * Horizontal spacers set only a width, for use inside a Row such as the footer's.
 */
@Composable
fun HorizontalSpacerS() {
    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_s))
}

@Composable
fun HorizontalSpacerM() {
    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_m))
}
