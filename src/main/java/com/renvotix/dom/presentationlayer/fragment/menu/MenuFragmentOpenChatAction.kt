/*
 * Opens chat from the menu. It runs as the callback passed to NetworkMonitor.isOnline by openChat.
 */
package com.renvotix.dom.presentationlayer.fragment.menu

import android.content.Intent

import com.renvotix.common.events.Event318
import com.renvotix.common.events.EventSender
import com.renvotix.dom.login.LoginMainActivity
import com.renvotix.dom.presentationlayer.activity.chat.ChatListActivity


internal class MenuFragmentOpenChatAction(
    private val logged: Boolean,
    private val fragment: MenuFragment
) : Function0<Unit> {
    /**
     * A logged user goes to the chat list, brought to the front if it already exists. Otherwise
     * login opens with target "chat". Both the analytics event and Event318 are sent in either
     * case.
     */
    override fun invoke() {
        if (logged) {
            fragment.startActivity(Intent(fragment.requireContext(), ChatListActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), LoginMainActivity::class.java).putExtra("target", "chat"))
        }
        EventSender.sendAnalytic("menu_chat_click")
        EventSender.send(Event318.Builder().setChatPosition(Event318.ChatPosition.MENU_CHAT_CLICK.event).build())
    }
}
