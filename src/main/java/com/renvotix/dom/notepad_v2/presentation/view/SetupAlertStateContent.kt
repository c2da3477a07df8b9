/*
 * Builds the composable content of the notepad alert area from the current AlertState, showing at
 * most one alert in a top-aligned column. Reading alertStateRemember.value inside the content lets
 * Compose recompose it whenever the state changes.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme

fun interface SetupAlertStateContent {
    @Composable
    operator fun invoke()
}

internal fun SetupAlertStateContent(
    alertStateRemember: MutableState<NotepadFragment.AlertState>,
    fragment: NotepadFragment
): SetupAlertStateContent =
    SetupAlertStateContent {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The unauthorised-user alert outranks the others and uses the light background with
            // horizontal padding only.
            if (alertStateRemember.value.showUnauthorisedUser) {
                fragment.UnauthorisedUserAlert(
                    modifier = Modifier
                        .background(DomTheme.colors.light)
                        .padding(horizontal = 16.dp)
                )
            } else {
                // The two remaining alerts share this accent background and padding.
                val alertModifier = Modifier
                    .background(DomTheme.colors.accent)
                    .padding(
                        vertical = 24.dp,
                        horizontal = 16.dp
                    )
                // Go-to-search outranks enable-notification, and when neither flag is set the
                // column stays empty.
                if (alertStateRemember.value.showGoToSearch) {
                    fragment.GoToSearchAlert(modifier = alertModifier)
                } else if (alertStateRemember.value.showEnableNotification) {
                    fragment.EnableNotificationAlert(modifier = alertModifier)
                }
            }
        }
    }
