/*
 * Callbacks the chat settings presenter drives on its screen: saving contacts, the sound and chat
 * toggles, navigation, analytics and closing.
 */
package com.renvotix.riachat.ui.chat_settings.view

import com.renvotix.riachat.core.ChatBaseView

interface SettingChatView : ChatBaseView {
    fun prepareContacts()
    fun openHelpCenter()
    fun openAnsweringMachine()
    fun saveSoundChat(state: Boolean)
    fun saveEnableChat(state: Boolean)
    fun finish()
    fun openChatDetail(url: String)
    fun startNoInternetActivity()
    fun sendAnalytics(label: String)
    fun openChatReview()
}
