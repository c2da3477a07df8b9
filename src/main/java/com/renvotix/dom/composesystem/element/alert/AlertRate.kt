/*
 * Builds a rating dialog on DomAlertDialog, with an optional title and body text, a rating picker
 * and a cancel text link. Each rating change goes straight to rateListener, tapping cancel calls
 * cancelButtonListener, and a dismiss request from the dialog calls dismissListener. The picker is
 * always given a value of 0f, so nothing is kept here between compositions. The caller decides
 * what to do with a chosen rating.
 */
package com.renvotix.dom.composesystem.element.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.rating.RatingPicker
import com.renvotix.dom.composesystem.element.rating.base.RatingBarConfig
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun AlertRate(
    title: String? = null,
    text: String? = null,
    rateListener: ((rate: Float) -> Unit),
    cancelButtonListener: () -> Unit,
    dismissListener: () -> Unit
) {
    // The corner radius comes from the theme's spacing_s, the same token used for the right
    // padding of the buttons column.
    val shape = RoundedCornerShape(DomTheme.dimens.spacing_s)
    DomAlertDialog(
        shape = shape,
        onDismissRequest = { dismissListener() },
        title = {
            title?.let { Text.TitleM(it) }
        },
        content = {
            text?.let {
                // The gap is added only when both title and text are non-null, so a body without a
                // title has no extra space above it.
                title?.let { Spacer(Modifier.height(DomTheme.dimens.spacing_m)) }
                Text.Body(it)
            }
        },
        buttons = {
            Spacer(Modifier.height(DomTheme.dimens.spacing_m))
            Column(
                modifier = Modifier.padding(end = DomTheme.dimens.spacing_s),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // Every change the picker reports is passed unchanged to rateListener.
                RatingPicker(
                    value = 0f,
                    modifier = Modifier.fillMaxWidth(),
                    config = RatingBarConfig().isIndicator(false)
                        .setCustomSize(22.dp),
                    onRatingChanged = rateListener,
                )
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))
                // Cancel is a clickable blue Body text, not a button, and its label comes from the
                // cancel_v2 string resource.
                Text.Body(
                    text = stringResource(id = R.string.cancel_v2),
                    color = DomTheme.colors.blue,
                    modifier = Modifier.clickable(onClick = { cancelButtonListener() })
                )
                // This trailing spacer leaves a gap below the cancel link, matching the one above
                // the picker.
                Spacer(Modifier.height(DomTheme.dimens.spacing_m))
            }
        }
    )
}
