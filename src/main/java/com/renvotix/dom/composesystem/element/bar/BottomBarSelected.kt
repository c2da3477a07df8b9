/*
 * Models which of five bottom-bar tabs is selected and hands out the drawable resource id each tab
 * icon should show. Each object stores its own filled and outline icon ids. The is…Selected flags
 * compare the current instance with each object. Each icon getter then reads its own tab's filled
 * id when that flag is true, or its outline id otherwise, so one selected value yields the icons
 * for the whole bar.
 */
package com.renvotix.dom.composesystem.element.bar

import com.renvotix.resources.R

sealed class BottomBarSelected(
    val selectedIcon: Int,
    val unSelectedIcon: Int,
) {
    object MainTabSelected :
        BottomBarSelected(
            selectedIcon = R.drawable.ic_24_dom_fill,
            unSelectedIcon = R.drawable.ic_24_dom,
        )

    object FavoriteTabSelected :
        BottomBarSelected(
            selectedIcon = R.drawable.ic_24_heart_fill,
            unSelectedIcon = R.drawable.ic_24_heart,
        )

    object SellTabSelected :
        BottomBarSelected(
            selectedIcon = R.drawable.ic_24_add_fill,
            unSelectedIcon = R.drawable.ic_24_add,
        )

    object ChatTabSelected :
        BottomBarSelected(
            selectedIcon = R.drawable.ic_24_chat_fill,
            unSelectedIcon = R.drawable.ic_24_chat,
        )

    object MenuTabSelected :
        BottomBarSelected(
            selectedIcon = R.drawable.ic_24_user_round_fill,
            unSelectedIcon = R.drawable.ic_24_user_round,
        )

    /**
     * Each tab is an object with a single instance, so this equality check is true only on
     * MainTabSelected itself.
     */
    val isMainTabSelected: Boolean
        get() = this == MainTabSelected

    val isFavoriteTabSelected: Boolean
        get() = this == FavoriteTabSelected

    val isSellTabSelected: Boolean
        get() = this == SellTabSelected

    val isChatTabSelected: Boolean
        get() = this == ChatTabSelected

    val isMenuTabSelected: Boolean
        get() = this == MenuTabSelected

    /**
     * For example, on ChatTabSelected this returns ic_24_dom because the main flag is false, while
     * chatIcon returns ic_24_chat_fill.
     */
    val mainIcon: Int
        get() =
            if (isMainTabSelected) {
                MainTabSelected.selectedIcon
            } else {
                MainTabSelected.unSelectedIcon
            }
    val favoriteIcon: Int
        get() =
            if (isFavoriteTabSelected) {
                FavoriteTabSelected.selectedIcon
            } else {
                FavoriteTabSelected.unSelectedIcon
            }
    val sellIcon: Int
        get() =
            if (isSellTabSelected) {
                SellTabSelected.selectedIcon
            } else {
                SellTabSelected.unSelectedIcon
            }
    val chatIcon: Int
        get() =
            if (isChatTabSelected) {
                ChatTabSelected.selectedIcon
            } else {
                ChatTabSelected.unSelectedIcon
            }
    val menuIcon: Int
        get() =
            if (isMenuTabSelected) {
                MenuTabSelected.selectedIcon
            } else {
                MenuTabSelected.unSelectedIcon
            }
}
