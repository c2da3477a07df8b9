/*
 * Draws one notification as a card. It has an optional icon, a title and an optional description,
 * both passed through toHtmlAnnotatedString, and an optional formatted date. The background is
 * white once read and accent-light while unread. Outside the archive, NotificationItemSwipeWrapper
 * puts the card in a swipe container. The red background for that container comes from
 * NotificationSlots, which uses IconDelete from here. Removal is reported from inside the
 * dismiss-state check, not after the animation.
 */
package com.renvotix.dom.notifications.ui.compose

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.core.toHtmlAnnotatedString
import com.renvotix.dom.composesystem.element.text.Body
import com.renvotix.dom.composesystem.element.text.Footnote
import com.renvotix.dom.composesystem.element.text.Text
import com.renvotix.dom.composesystem.element.text.TitleS
import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.notifications.R
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.logic.helper.NotificationMapper

/**
 * A list row: swiping it to the start removes the notification (not in the archive). A failed
 * removal comes back with resetDismissState set, and the row slides back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationItemSwipeWrapper(
    notification: EntityNotification,
    activity: Activity,
    removeNotification: () -> Unit,
    onClick: () -> Unit,
    isArchive: Boolean
) {
    // Archived rows skip the swipe container, so they cannot be swiped away.
    if (isArchive) {
        NotificationItem(notification, activity, onClick)
        return
    }
    // This check runs when a swipe settles. DismissedToStart calls removeNotification and is
    // accepted. DismissedToEnd is refused, which backs up the single EndToStart direction below.
    // Any other value, such as Default, is accepted.
    val dismissState = rememberDismissState(confirmStateChange = {
        if (it == DismissValue.DismissedToStart) removeNotification()
        it != DismissValue.DismissedToEnd
    })
    // The effect is keyed on the notification, so it runs again only when a notification unequal
    // to the previous one arrives. A notification with resetDismissState true slides the row back
    // to Default.
    LaunchedEffect(notification) {
        if (notification.resetDismissState) dismissState.reset()
    }
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        background = NotificationSlots.swipeToDeleteBackground,
        dismissContent = { NotificationItem(notification, activity, onClick) }
    )
}

@Composable
fun NotificationItem(notification: EntityNotification, activity: Activity, onClick: () -> Unit) {
    // The whole card takes the click, and its background colour shows the read state.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomTheme.dimens.spacing_m)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(DomTheme.dimens.spacing_s),
        backgroundColor = if (notification.isRead) DomTheme.colors.white else DomTheme.colors.accent_light,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(DomTheme.dimens.spacing_s),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // An iconRes of 0 means no icon. The spacer is dropped with it, so the title
                // starts at the card's padding.
                if (notification.iconRes != 0) {
                    Image(
                        painter = painterResource(id = notification.iconRes),
                        contentDescription = stringResource(R.string.content_description),
                        modifier = Modifier.size(DomTheme.dimens.spacing_l)
                    )
                    Spacer(modifier = Modifier.width(DomTheme.dimens.spacing_s))
                }
                // toString() on the annotated string keeps only its text, so the title's HTML
                // styling is dropped.
                Text.TitleS(
                    text = toHtmlAnnotatedString(notification.title, DomTheme.colors.black).toString(),
                    maxLines = 2
                )
            }
            // A null description or a null date leaves out that line together with its spacer.
            notification.description?.let {
                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))
                // Unlike the title, the description is passed as an annotated string, so its
                // styling is kept.
                Text.Body(text = toHtmlAnnotatedString(it, DomTheme.colors.verification), maxLines = 3)
            }
            notification.date?.let {
                Spacer(modifier = Modifier.height(DomTheme.dimens.spacing_s))
                // The date text comes from NotificationMapper, which gets the activity as its
                // context.
                Text.Footnote(
                    text = NotificationMapper.prepareNotificationDate(it, activity),
                    color = DomTheme.colors.gray
                )
            }
        }
    }
}

@Composable
fun IconDelete() {
    // The icon is tinted white so it stands out on the red swipe background from
    // NotificationSlots.
    Icon(
        painter = painterResource(R.drawable.ic_24_garbage),
        contentDescription = stringResource(R.string.content_description),
        tint = DomTheme.colors.white
    )
}
