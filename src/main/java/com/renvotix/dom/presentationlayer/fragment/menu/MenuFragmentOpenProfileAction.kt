/*
 * Opens the user profile, or login with target "my_profile" when the user is not logged in. It is
 * the callback openProfile passes to NetworkMonitor.isOnline.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Intent

import com.renvotix.common.events.EventSender
import com.renvotix.dom.UserProfileActivity
import com.renvotix.dom.login.LoginMainActivity


internal class MenuFragmentOpenProfileAction(
    private val logged: Boolean,
    private val fragment: MenuFragment
) : Function0<Unit> {
    override fun invoke() {
        if (logged) {
            fragment.startActivity(Intent(fragment.requireContext(), UserProfileActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), LoginMainActivity::class.java).putExtra("target", "my_profile"))
        }
        EventSender.sendAnalytic("menu_profile_click")
    }
}
