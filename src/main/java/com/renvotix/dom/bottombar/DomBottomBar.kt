/*
 * Renders the bottom bar from the view model's state flow and recomposes whenever a badge flag
 * changes. Each tab tap goes back to the view model together with the current context, which it
 * compares with the shown activity before starting the next one.
 */
package com.renvotix.dom.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.renvotix.dom.composesystem.element.bar.BottomBar
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected

@Composable
fun DomBottomBar(
    viewModel: BottomNavViewModel
) {
    val bottomNavState by viewModel.bottomNavState.collectAsState()
    val context = LocalContext.current
    BottomBar(
        selected = BottomBarSelected.MenuTabSelected,
        showMainBadge = bottomNavState.mainBadge,
        showFavoriteBadge = bottomNavState.favouritesBadge,
        showSellBadge = bottomNavState.sellBadge,
        showChatBadge = bottomNavState.chatBadge,
        showMenuBadge = bottomNavState.menuBadge,
        onTabSelected = { tab ->
            viewModel.bottomBarItemClick(tab, context)
        }
    )
}
