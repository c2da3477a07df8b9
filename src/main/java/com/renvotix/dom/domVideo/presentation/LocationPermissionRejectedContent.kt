/*
 * Lays out a composable lambda that takes the host's content padding and stacks an illustration, a
 * title and a message in a vertically and horizontally centered column; the incoming paddings are
 * applied before fillMaxSize so the column fills only the area left inside them, and the theme's
 * horizontal margin is then added inside that area.
 */
package com.renvotix.dom.domVideo.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.domVideo.R

// Centered info screen shown when the location permission was rejected
internal val LocationPermissionRejectedContent =
    @Composable { paddings: PaddingValues ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
                .padding(horizontal = DomTheme.dimens.spacing_m),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_video_location_info),
                contentDescription = ""
            )
            // The same theme spacing token as the side margins separates the image from the title.
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            // The heading uses the pre-capture title resource; centered text alignment keeps
            // wrapped lines centered, since the Column only centers each child's box.
            Text.TitleM(
                text = stringResource(id = R.string.dom_video_pre_capture_screen_title),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_m))
            // The message is centered for the same reason as the title.
            Text.Body(
                text = stringResource(id = R.string.video_reject_location_permission_msg),
                textAlign = TextAlign.Center
            )
        }
    }
