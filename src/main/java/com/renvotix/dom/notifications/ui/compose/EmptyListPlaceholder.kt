/*
 * Shows the empty-notifications screen: an image and message centred in the free space, a
 * full-width primary button below them, and an alert dialog at the top while the caller's flag is
 * true. The caller owns the dialog flag as a MutableState; this composable reads it and writes
 * false when the dialog is dismissed or confirmed, so the caller only sets it true to open it
 * again. Link taps in the alert and button taps go to the caller's callbacks.
 */
package com.renvotix.dom.notifications.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.alert.AlertMessage
import com.renvotix.dom.composesystem.element.button.ButtonPrimary
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.notifications.R

@Suppress("MaxLineLength")
@Composable
internal fun EmptyListPlaceholder(
    dialogNoPhoneVisibility: MutableState<Boolean>,
    onButtonClick: () -> Unit,
    onTextLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The remembered value is the caller's own state object, so setting it to false here also
        // shows the caller that the dialog is closed.
        val showDialog = remember { dialogNoPhoneVisibility }
        // Dismissing and pressing OK both set the flag to false, so the dialog leaves composition
        // on the next recomposition.
        if (showDialog.value) {
            AlertMessage(
                title = stringResource(R.string.no_phone_number),
                text = stringResource(R.string.no_adding_without_phone_number),
                onTextLinkClick = { onTextLinkClick(it) },
                positiveButton = stringResource(R.string.ok),
                dismissListener = { showDialog.value = false },
                positiveButtonListener = { showDialog.value = false }
            )
        }
        // weight(1f) gives this column all the height not used by the dialog, button and bottom
        // spacer, which keeps the button near the bottom of the screen.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_notifications_empty_list),
                contentDescription = stringResource(R.string.content_description)
            )
            Spacer(modifier = Modifier.height(22.dp))
            Text.Body(
                text = stringResource(id = R.string.no_notification_text)
            )
        }
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = DomTheme.dimens.spacing_m),
            text = stringResource(id = R.string.add_adverts),
            onClick = { onButtonClick() }
        )
        // Keeps a theme-sized gap between the button and the bottom edge.
        Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_l))
    }
}
