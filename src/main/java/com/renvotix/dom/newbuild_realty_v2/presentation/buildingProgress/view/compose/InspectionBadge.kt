/*
 * Draws a badge on the verification background color: a 60 dp light circle holding a building icon
 * on the left, and a column with the title above the description on the right.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.resources.R

@Composable
fun InspectionBadge(title: String, description: String) {
    // The background sits on the outer Box, so it also covers the Row's padding.
    Box(
        modifier = Modifier.background(DomTheme.colors.verification),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m, vertical = DomTheme.dimens.spacing_l),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The circle is a fixed 60 dp, while the icon inside is sized by the spacing_l
            // dimension, so the icon's size follows the theme rather than the circle.
            Box(
                modifier = Modifier
                        .size(60.dp)
                        .background(
                                color = DomTheme.colors.verification_light,
                                shape = CircleShape
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_building_progress),
                    contentDescription = null,
                    modifier = Modifier.size(DomTheme.dimens.spacing_l)
                )
            }
            // weight(1f) gives the column all the width left after the circle, so long text wraps
            // inside it instead of pushing the row wider; the padding keeps a gap on both sides.
            Column(
                modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = DomTheme.dimens.spacing_m),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text.TitleM(text = title)
                VerticalSpacerM()
                Text.Body(text = description)
            }
        }
    }

}
