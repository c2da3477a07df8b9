/*
 * Four composable status banners for a new-build listing. Each banner is a column with the same
 * horizontal and vertical padding that shows a fixed title, and some also show a description and a
 * full-width button built from a NewbuildsItem. Which parts appear depends on the data passed in:
 * the showButton state for the sold banner, and nullable item fields for the problem-building
 * banner. Button clicks go straight to caller-supplied callbacks, so these composables keep no
 * state of their own.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.compose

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

import com.renvotix.dom.composesystem.element.button.ButtonElevated
import com.renvotix.dom.composesystem.element.button.ButtonSecondary
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleM
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.newbuild_realty_v2.R
import com.renvotix.dom.newbuild_realty_v2.model.NewbuildsItem
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerM
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.compose.VerticalSpacerS

@Composable
fun HeaderSold(
    item: NewbuildsItem,
    showButton: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(DomTheme.colors.accent).padding(
            horizontal = DomTheme.dimens.spacingM,
            vertical = DomTheme.dimens.spacingL
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text.TitleM(
            text = stringResource(R.string.sold_title_newbuild)
        )
        // Reading showButton.value during composition subscribes this composable to that state.
        // Setting it to false elsewhere recomposes the banner down to the title alone.
        if (showButton.value) {
            VerticalSpacerM()
            // A null item name is formatted as an empty string, so the message still renders with
            // an empty placeholder instead of failing.
            Text.Body(
                text = stringResource(
                    R.string.watch_newbuild_on_secondary_realty,
                    item.name ?: ""
                )
            )
            VerticalSpacerM()
            ButtonSecondary(
                onClick = {
                    onClick.invoke()
                },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.show_newbuild_in_secondary_realty),
            )
        }
    }
}

@Composable
fun HeaderProblemBuilding(
    item: NewbuildsItem,
    onClick: (String) -> Unit,
) {
    // This is the only banner with a black background, so its title and body pass white explicitly
    // to stay readable.
    Column(
        modifier = Modifier.background(DomTheme.colors.black).padding(
            horizontal = DomTheme.dimens.spacingM,
            vertical = DomTheme.dimens.spacingL
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text.TitleM(
            text = stringResource(R.string.newbuild_problem_building_title),
            color = DomTheme.colors.white,
        )
        // The description appears only when noLegalInfo is non-null. An empty string still adds
        // the spacer and an empty body line.
        item.noLegalInfo?.let {
            VerticalSpacerS()
            Text.Body(
                text = it,
                color = DomTheme.colors.white
            )
        }
        // The button appears only when noLegalInfoUrl is non-null, independently of the
        // description. The lambda captures that non-null URL, so onClick never receives null.
        item.noLegalInfoUrl?.let {
            VerticalSpacerM()
            ButtonElevated(
                onClick = { onClick.invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.newbuild_problem_building_button),
            )
        }

    }
}

@Composable
fun HeaderStopped() {
    // Takes no item, so it always shows only the fixed stopped title.
    Column(
        modifier = Modifier.background(DomTheme.colors.accent).padding(
            horizontal = DomTheme.dimens.spacingM,
            vertical = DomTheme.dimens.spacingL
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text.TitleM(
            text = stringResource(R.string.stopped_title_newbuild),
        )
    }
}

@Composable
fun HeaderStoppedByWar(
    item: NewbuildsItem,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.background(DomTheme.colors.accent).padding(
            horizontal = DomTheme.dimens.spacingM,
            vertical = DomTheme.dimens.spacingL
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text.TitleM(
            text = stringResource(R.string.newbuild_stopped_by_war_title),
        )
        VerticalSpacerS()
        // Both format arguments fall back to empty strings: the name when it is null, and
        // notWorkTo when developerAddress or its notWorkTo is null.
        Text.Body(
            text = stringResource(
                R.string.newbuild_stopped_by_war_description,
                item.name ?: "",
                item.developerAddress?.notWorkTo ?: ""
            )
        )
        VerticalSpacerM()
        // Unlike the sold banner, this button is always shown, and the caller's onClick is passed
        // through unwrapped.
        ButtonSecondary(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.newbuild_stopped_by_war_button),
        )
    }
}
