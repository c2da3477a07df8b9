/*
 * Notifications list screen that fills the base activity's bottom-bar slot with the shared
 * navigation bar, driven by a view model scoped to this activity.
 */
package com.renvotix.dom.notifications

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.renvotix.dom.bottombar.DomBottomBar
import com.renvotix.dom.notifications.ui.activity.BaseNotificationsListActivity

class NotificationsListActivity : BaseNotificationsListActivity() {

    private val bottomNavViewModel: NotificationsViewModel by viewModels()

    @Composable
    override fun bottomBar() {
        DomBottomBar(viewModel = bottomNavViewModel)
    }
}
