/*
 * Menu click actions for the personal cabinet. MenuFragmentOpenProfile reads the login flag from
 * the current screen state on every call and passes it to the fragment.
 * MenuFragmentOpenCabinetAction uses a flag fixed at construction to open either the cabinet page
 * in WebActivity or the login screen, then sends one analytic event.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Intent
import androidx.compose.runtime.State
import com.renvotix.common.events.EventSender
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.R
import com.renvotix.dom.WebActivity
import com.renvotix.dom.login.LoginMainActivity

class MenuFragmentOpenProfile(private val fragment: MenuFragment, private val screenState: State<MenuScreenState>) : () -> Unit {

    override operator fun invoke() {
        fragment.openMyCabinet(screenState.value.logged)
    }
}

internal class MenuFragmentOpenCabinetAction(
    private val logged: Boolean,
    private val fragment: MenuFragment
) : Function0<Unit> {
    override fun invoke() {
        if (logged) {
            // The URL embeds the current language name, and REORDER_TO_FRONT brings an existing
            // WebActivity in the task forward instead of starting another.
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    WebActivity::class.java
                ).putExtra(
                    "request_url",
                    "https://portal.example/v/${LocaleProvider.getCurrentLangName()}/mypage"
                ).putExtra(
                    "window_title",
                    fragment.getString(R.string.own_cabinet)
                ).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        } else {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    LoginMainActivity::class.java
                ).putExtra("target", "my_profile")
            )
        }
        EventSender.sendAnalytic("menu_private_cabinet_click")
    }
}
