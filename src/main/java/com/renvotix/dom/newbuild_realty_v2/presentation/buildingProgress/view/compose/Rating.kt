/*
 * Shows a rating prompt: a title, a footnote and a rating picker stacked in an accent-coloured
 * column. The function never writes the rating itself; the current value comes from the caller's
 * MutableState and each change goes only to onValueChange, so the caller must update that state.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renvotix.dom.composesystem.element.rating.RatingPicker
import com.renvotix.dom.composesystem.element.rating.base.RatingBarConfig
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R

@Composable
fun Rating(
    value: MutableState<Float>,
    onValueChange: (Float) -> Unit,
) {
    // Background is applied before padding, so the accent colour also fills the padded area.
    Column(
        modifier = Modifier
            .background(DomTheme.colors.accent)
            .padding(
                horizontal = DomTheme.dimens.spacing_m,
                vertical = DomTheme.dimens.spacing_l,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text.TitleS(stringResource(R.string.building_progress_rating_title))
        VerticalSpacerM()
        Text.Footnote(stringResource(R.string.mark_new_final_secondary_page_subtitle))
        VerticalSpacerM()
        // Reading value.value here subscribes this composable to the state, so a caller's write
        // recomposes it with the new rating.
        RatingPicker(
            value = value.value,
            modifier = Modifier.fillMaxWidth(),
            config = RatingBarConfig().isIndicator(false),
            onValueChange = onValueChange,
            onRatingChanged = {},
        )
    }
}
