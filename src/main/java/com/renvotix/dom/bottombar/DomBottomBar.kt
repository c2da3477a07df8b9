package com.renvotix.dom.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.renvotix.dom.composesystem.element.bar.BottomBar
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected

/**
 * Shows the bar from the view model's state. Taps pass the composition's context, which
 * isRootScreen compares with activity types.
 */
@Composable
fun DomBottomBar(
    vm: BottomNavViewModel
) {
    // Recomposes on every badge change.
    val bottomNavState by vm.bottomNavState.collectAsState()
    val context = LocalContext.current
    BottomBar(
        selectedTab = BottomBarSelected.MenuTabSelected,
        mainTabBadge = bottomNavState.mainBadge,
        favoriteTabBadge = bottomNavState.favouritesBadge,
        sellTabBadge = bottomNavState.sellBadge,
        chatTabBadge = bottomNavState.chatBadge,
        menuTabBadge = bottomNavState.menuBadge,
        onTabSelected = { tab ->
            vm.bottomBarItemClick(tab, context)
        }
    )
}
