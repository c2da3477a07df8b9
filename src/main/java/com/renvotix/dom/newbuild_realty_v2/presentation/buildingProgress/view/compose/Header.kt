/*
 * Draws the building-progress header from a Header model: a fixed title, then the new build's name
 * as a link, its address and a price block, each shown only when its data is present.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renvotix.common.events.EventSender
import com.renvotix.common.util.openFinalPageNewbuild
import com.renvotix.dom.composesystem.element.button.Link
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleL
import com.renvotix.dom.composesystem.element.text.TitleXl
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.model.Header

@Composable
fun Header(
    entity: Header,
    newBuildId: String?,
    context: Context
) {
    with(entity) {
        Column(
            modifier = Modifier.padding(horizontal = DomTheme.dimens.spacing_m, vertical = DomTheme.dimens.spacing_l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text.TitleL(text = stringResource(id = R.string.building_progress))
            VerticalSpacerXS()
            // A null or empty name skips both the link and the spacer after it.
            if (!newBuildName.isNullOrEmpty()) {
                // On tap the analytics event is sent first, then the page opens for newBuildId as
                // given, even when it is null.
                Link(
                    text = newBuildName,
                    endIcon = R.drawable.ic_16_arrow_right,
                    onClick = {
                        EventSender.sendAnalytic("construction_newbuild_view_clicked")
                        context.openFinalPageNewbuild(newBuildId)
                    }
                )
                VerticalSpacerXS()
            }

            if (!newBuildAddress.isNullOrEmpty()) {
                Text.Body(text = newBuildAddress)
            }

            // hasPrice alone gates the block: with it true and all three prices null, only the
            // medium spacer is drawn.
            if (hasPrice) {
                VerticalSpacerM()

                // The UAH and USD lines each add a small spacer; the per-meter line adds none, so
                // the block ends without a trailing gap.
                priceUah?.let {
                    Text.TitleXl(text = it)
                    VerticalSpacerS()
                }
                priceUsd?.let {
                    Text.Body(text = it)
                    VerticalSpacerS()
                }
                pricePerMeter?.let {
                    Text.Body(text = it)
                }
            }
        }
    }
}
