/*
 * Fits the shared chat settings screen to this app. After injection through SettingChatModule, the
 * inherited presenter drives the screen and calls back into the overrides here. The navigation
 * overrides either open WebActivity with a request_url extra or host the feedback and answering
 * machine fragments in ChatSingleFragmentActivity. The two save methods write the chat toggles
 * into the app's private shared preferences file.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renvotix.common.events.EventSender
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.WebActivity
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.AnsweringMachineChatFragmentDom
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.ChatFeedbackFragmentDom
import com.renvotix.dom.presentationlayer.fragment.chat.setting.di.SettingChatModule
import com.renvotix.riachat.core.ChatSingleFragmentActivity
import com.renvotix.riachat.ui.chat_settings.view.SettingChatFragment

class SettingChatFragmentDom : SettingChatFragment() {

    override fun inject() {
        RiaApplication.component
                .plus(SettingChatModule(context))
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the chat enable option through the presenter's view model rather than by touching
        // a view directly.
        presenter.viewModel.setChatEnableVisibility(false)
    }

    override fun openChatDetail(url: String) {
        Intent(context, WebActivity::class.java).apply {
            // The URL goes in the request_url extra, the same key openHelpCenter uses for the help
            // center link.
            putExtra("request_url", url)
        }.also {
            startActivity(it)
        }
    }

    override fun openHelpCenter() {
        val helpCenterIntent = Intent(context, WebActivity::class.java)
        helpCenterIntent.putExtra("request_url", getString(R.string.help_center_link))
        startActivity(helpCenterIntent)
    }

    override fun openChatReview() {
        // The review and answering machine screens both open by fragment class name, with an empty
        // Bundle and a localized string resource.
        ChatSingleFragmentActivity.startWithFragment(
                context,
                ChatFeedbackFragmentDom::class.java.name,
                Bundle(),
                getString(R.string.settings_chat_review)
        )
    }

    override fun openAnsweringMachine() {
        ChatSingleFragmentActivity.startWithFragment(
                context,
                AnsweringMachineChatFragmentDom::class.java.name,
                Bundle(),
                getString(R.string.answering_machine_chat)
        )
    }

    override fun sendAnalytics(label: String) = EventSender.sendAnalytic(label)

    override fun saveEnableChat(state: Boolean) {
        // Both save methods write to the same named preferences file, and the keys come from
        // string resources. apply updates memory at once and writes to disk asynchronously.
        requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(resources.getString(R.string.preference_key_chat_enable), state)
                .apply()
    }

    override fun saveSoundChat(state: Boolean) {
        requireContext().getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(resources.getString(R.string.preference_key_sound_chat_message), state)
                .apply()
    }

    override fun finish() {
        // Finishes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    override fun startNoInternetActivity() {
        // Shows the no-internet alert as a message instead of starting another screen.
        showMessage(R.string.chat_no_internet_alert)
    }
}
