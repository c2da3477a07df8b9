/*
 * Opens the notification list, or login with target "my_notifications" when the user is not logged
 * in.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Intent

import com.renvotix.common.events.EventSender
import com.renvotix.dom.login.LoginMainActivity


internal class MenuFragmentOpenNotificationsAction(
    private val logged: Boolean,
    private val fragment: MenuFragment
) : Function0<Unit> {
    override fun invoke() {
        if (logged) {
            // An implicit action intent. If no activity resolves it, nothing is opened, but the
            // analytics event below is still sent.
            val intent = Intent("OPEN_NOTIFICATIONS_LIST")
            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                fragment.startActivity(intent)
            }
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), LoginMainActivity::class.java).putExtra("target", "my_notifications"))
        }
        EventSender.sendAnalytic("menu_notification_click")
    }
}
