/*
 * Shows Avatar in a scrollable column of two rows that each hold three avatars. The first row
 * passes no image and the second passes a remote one, and each row steps through default, Online
 * and NotAvailable status. This puts every status next to both image cases.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.profile.Avatar
import com.renvotix.dom.composesystem.element.profile.UserStatus

@Composable
internal fun AvatarScreen() {

    // One shared address, so all three avatars in the second row load the same picture.
    val url = "https://prostars.org/files/catalog/items/34/530x800/1726/617ab84356dff.png"

    // verticalScroll lets the rows scroll if they do not fit, and the rows are spaced 24dp apart.
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(space = 24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null imageUrl exercises Avatar's no-image path, first without a userStatus
            // argument.
            Avatar(imageUrl = null)
            Avatar(imageUrl = null, userStatus = UserStatus.Online)
            Avatar(imageUrl = null, userStatus = UserStatus.NotAvailable)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This row repeats the row above with a real image, so each status can be compared
            // with and without one.
            Avatar(imageUrl = url)
            Avatar(imageUrl = url, userStatus = UserStatus.Online)
            Avatar(imageUrl = url, userStatus = UserStatus.NotAvailable)
        }
    }
}
