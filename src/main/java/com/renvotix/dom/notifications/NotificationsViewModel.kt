/*
 * Bottom-navigation view model for notifications, starting with the menu tab selected and
 * reporting analytics form type 31.
 */
package com.renvotix.dom.notifications

import com.renvotix.dom.bottombar.BottomNavViewModel
import com.renvotix.dom.composesystem.element.bar.BottomBarSelected

class NotificationsViewModel : BottomNavViewModel(BottomBarSelected.MenuTabSelected) {

    override fun getFormTypeForAnalytic(): Int = 31
}
