/*
 * Renders the body of a bottom sheet that introduces the video check feature: an image, a centred
 * title, a three-part description and a full-width primary button. Everything sits in one centred
 * Column, with theme spacers giving the vertical gaps between items. The only input is the button
 * callback, so the caller decides what a click does.
 */
package com.renvotix.dom.myAdvertsV2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.renvotix.dom.R
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme

@Composable
fun WhatsNewVideoCheckBottomSheet(
    onButtonClick: () -> Unit
) {
    // Vertical padding is zero, so the spacers alone set the space above the image and below the
    // button.
    Column(
        modifier = Modifier
            .padding(horizontal = DomTheme.dimens.spacing_m, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))

        // A null content description makes accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.whats_new_video_check),
            contentDescription = null
        )

        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))

        Text.TitleM(
            text = stringResource(R.string.whats_new_video_check_title),
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(DomTheme.dimens.spacing_m))

        // The three description strings are joined with single spaces. Only the middle one is
        // wrapped in the title_s typography, turned into a SpanStyle, so it stands out from the
        // body text around it. The result is "part1 part2 part3", with part2 in the title style.
        val annotatedString = buildAnnotatedString {
            append(stringResource(R.string.whats_new_video_check_description_1))
            append(" ")
            withStyle(DomTheme.typography.title_s.toSpanStyle()) {
                append(stringResource(R.string.whats_new_video_check_description_2))
            }
            append(" ")
            append(stringResource(R.string.whats_new_video_check_description_3))
            toAnnotatedString()
        }

        Text.Body(
            text = annotatedString,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))

        // The lambda forwards the click unchanged to onButtonClick.
        ButtonPrimary(
            onClick = { onButtonClick() },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.whats_new_video_check_button)
        )

        Spacer(Modifier.height(DomTheme.dimens.spacing_xl))

    }
}
