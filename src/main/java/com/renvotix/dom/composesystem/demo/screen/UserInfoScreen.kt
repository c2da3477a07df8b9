/*
 * Renders five UserInfo rows stacked in a scrolling column, so each combination of optional inputs
 * can be compared on one screen. Every call passes fillMaxWidth and an empty trailing lambda. The
 * cases differ only in which of imageUrl, userStatus, footnote and info are supplied: a null image
 * with footnote and info, a bare title, a footnote alone, and then the Online and NotAvailable
 * statuses. No state is held, so the screen looks the same on every recomposition.
 */
package com.renvotix.dom.composesystem.demo.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvotix.dom.composesystem.element.profile.UserInfo
import com.renvotix.dom.composesystem.element.profile.UserStatus

/**
 * Demo screen showing UserInfo variations: with and without image, status, role and subtitle.
 */
@Composable
fun UserInfoScreen() {
    // verticalScroll with rememberScrollState keeps the scroll position across recompositions and
    // lets the five rows extend past the screen height. spacedBy(24.dp) puts 24 dp between each
    // pair of rows, so the four gaps add 96 dp in total.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),

        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // #1 no status + role + subtitle + null imageUrl
        UserInfo(
            imageUrl = null,
            title = "Title",
            modifier = Modifier.fillMaxWidth(),
            footnote = "Footnote",
            info = "Info"
        ) {}

        // #2 no status, no role, no subtitle
        UserInfo(
            imageUrl = "https://prostars.org/files/catalog/items/34/530x800/1726/617ab84356dff.png",
            title = "Калуш",
            modifier = Modifier.fillMaxWidth()
        ) {}

        // #3 no status + role
        UserInfo(
            imageUrl = "https://prostars.org/files/catalog/items/34/530x800/1726/617ab84356dff.png",
            title = "Калуш",
            modifier = Modifier.fillMaxWidth(),
            footnote = "Продавець"
        ) {}

        // #4 Online status + role + subtitle
        UserInfo(
            imageUrl = "https://prostars.org/files/catalog/items/34/530x800/1726/617ab84356dff.png",
            title = "Kalush Orchestra Winner Eurovision 2022",
            modifier = Modifier.fillMaxWidth(),
            userStatus = UserStatus.Online,
            footnote = "Ріелтор",
            info = "Online"
        ) {}

        // #5 NotAvailable status + role + subtitle
        UserInfo(
            imageUrl = "https://prostars.org/files/catalog/items/34/530x800/1726/617ab84356dff.png",
            title = "Kalush Orchestra Winner Eurovision 2022",
            modifier = Modifier.fillMaxWidth(),
            userStatus = UserStatus.NotAvailable,
            footnote = "Ріелтор",
            info = "NotAvailable"
        ) {}
    }
}
