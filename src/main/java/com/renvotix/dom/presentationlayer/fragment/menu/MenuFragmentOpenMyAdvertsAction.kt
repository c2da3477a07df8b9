/*
 * Opens the user's listings from the menu. It is the callback openMyAdverts passes to
 * NetworkMonitor.isOnline.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Intent

import com.renvotix.common.events.EventSender
import com.renvotix.dom.login.LoginMainActivity
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity


internal class MenuFragmentOpenMyAdvertsAction(
    private val logged: Boolean,
    private val fragment: MenuFragment
) : Function0<Unit> {
    override fun invoke() {
        if (logged) {
            // SINGLE_TOP reuses MyAdvertsActivity when it is already at the top of the task. A
            // user who is not logged in is sent to login with target "my_adverts".
            fragment.startActivity(Intent(fragment.requireContext(), MyAdvertsActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), LoginMainActivity::class.java).putExtra("target", "my_adverts"))
        }
        EventSender.sendAnalytic("menu_my_listings_click")
    }
}
