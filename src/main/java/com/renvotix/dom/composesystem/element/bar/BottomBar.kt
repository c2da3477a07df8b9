/*
 * Draws a white bottom navigation bar with five tabs in a fixed order. BottomBar makes one
 * BottomTabItem per tab, and each item draws its icon through NavigationIconBadge and
 * NavigationIcon. All icons and highlight flags come from the one selected value. A tap only
 * reports a fixed BottomBarSelected value through onTabSelected, so the bar keeps no state of its
 * own. The caller must pass the new value back for the highlight to move.
 */
package com.renvotix.dom.composesystem.element.bar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.renvotix.dom.composesystem.theme.DomTheme
import com.renvotix.dom.util.getTextSp
import com.renvotix.resources.R

/**
 * Each badge flag is separate, so several tabs can show badges at once. All of them default to
 * false.
 */
@Composable
fun BottomBar(
    selected: BottomBarSelected = BottomBarSelected.MainTabSelected,
    showMainBadge: Boolean = false,
    showFavoriteBadge: Boolean = false,
    showSellBadge: Boolean = false,
    showChatBadge: Boolean = false,
    showMenuBadge: Boolean = false,

    onTabSelected: (BottomBarSelected) -> Unit
) {
    // defaultMinSize only sets a lower bound of 56 dp on the width, so the bar can still grow to
    // fill its parent.
    BottomNavigation(
        modifier = Modifier.defaultMinSize(minWidth = 56.dp),
        backgroundColor = Color.White,
    ) {
        // The order of these calls is the left-to-right order on screen. Both the icon and the
        // selected flag are read from selected, so the caller's value picks which icon each tab
        // shows.
        BottomTabItem(
            labelId = R.string.start_screen_menu_title,
            iconId = selected.mainIcon,
            onClick = { onTabSelected(BottomBarSelected.MainTabSelected) },
            selected = selected.isMainTabSelected,
            showBadge = showMainBadge
        )

        BottomTabItem(
            labelId = R.string.favourites,
            iconId = selected.favoriteIcon,
            onClick = { onTabSelected(BottomBarSelected.FavoriteTabSelected) },
            selected = selected.isFavoriteTabSelected,
            showBadge = showFavoriteBadge
        )

        BottomTabItem(
            labelId = R.string.sell,
            iconId = selected.sellIcon,
            onClick = { onTabSelected(BottomBarSelected.SellTabSelected) },
            selected = selected.isSellTabSelected,
            showBadge = showSellBadge
        )

        BottomTabItem(
            labelId = R.string.chat,
            iconId = selected.chatIcon,
            onClick = { onTabSelected(BottomBarSelected.ChatTabSelected) },
            selected = selected.isChatTabSelected,
            showBadge = showChatBadge
        )

        BottomTabItem(
            labelId = R.string.menu,
            iconId = selected.menuIcon,
            onClick = { onTabSelected(BottomBarSelected.MenuTabSelected) },
            selected = selected.isMenuTabSelected,
            showBadge = showMenuBadge
        )
    }
}

/**
 * The RowScope receiver is needed because BottomNavigationItem can only be called inside the bar's
 * row.
 */
@Composable
fun RowScope.BottomTabItem(
    @StringRes labelId: Int,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    selected: Boolean,
    showBadge: Boolean = false
) {
    // Selected and unselected content colors are both black, so selection does not change the
    // tint. The label stays on one line and long text is cut with an ellipsis rather than wrapped.
    BottomNavigationItem(
        icon = { NavigationIconBadge(iconId = iconId, showBadge = showBadge) },
        selected = selected,
        onClick = onClick,
        label = {
            Text(
                text = stringResource(id = labelId),
                color = DomTheme.colors.black,
                fontSize = getTextSp(12.dp),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = DomTheme.typography.small
            )
        },
        selectedContentColor = DomTheme.colors.black,
        unselectedContentColor = DomTheme.colors.black
    )
}

@Composable
fun NavigationIcon(@DrawableRes iconId: Int) {
    // The description is null, so the icon itself is not read out; the tab's label text sits
    // beside it.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NavigationIconBadge(@DrawableRes iconId: Int, showBadge: Boolean = false) {
    // The badge wrapper is added only when showBadge is true; otherwise the same 24 dp icon is
    // drawn on its own.
    when (showBadge) {
        true -> BadgedBox(badge = badgedBoxContent) { NavigationIcon(iconId = iconId) }
        else -> NavigationIcon(iconId = iconId)
    }
}
