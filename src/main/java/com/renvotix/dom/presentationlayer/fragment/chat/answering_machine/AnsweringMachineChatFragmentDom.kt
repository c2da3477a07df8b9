/*
 * Subclass of the shared answering machine chat fragment that supplies injection, navigation and
 * analytics hooks. Injection builds a subcomponent from the application component, with a module
 * holding the fragment's context. Chat details and the help center open in WebActivity through the
 * request_url extra. Chat review opens the feedback fragment in a single-fragment activity, and
 * finish closes the host activity.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.answering_machine

import android.content.Intent
import android.os.Bundle

import com.renvotix.common.events.EventSender
import com.renvotix.dom.R
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.WebActivity
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di.AnsweringMachineChatModule
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.ChatFeedbackFragmentDom
import com.renvotix.riachat.core.ChatSingleFragmentActivity
import com.renvotix.riachat.ui.chat_answering_machine.view.ChatAnsweringMachineFragment

class AnsweringMachineChatFragmentDom : ChatAnsweringMachineFragment() {
    override fun inject() {
        RiaApplication.getComponent().plus(AnsweringMachineChatModule(context))
            .inject(this)
    }

    override fun openChatDetail(url: String) {
        startActivity(Intent(context, WebActivity::class.java)
            .putExtra("request_url", url)
        )
    }

    override fun openHelpCenter() {
        startActivity(Intent(context, WebActivity::class.java)
            .putExtra("request_url", getString(R.string.help_center_link))
        )
    }

    override fun openChatReview() {
        ChatSingleFragmentActivity.startWithFragment(
            context,
            ChatFeedbackFragmentDom::class.java.name,
            Bundle(),
            getString(R.string.settings_chat_review)
        )
    }

    /**
     * requireActivity throws if the fragment is not attached, so this must only run while
     * attached.
     */
    override fun finish() {
        requireActivity().finish()
    }

    override fun sendAnalytics(label: String) {
        EventSender.sendAnalytic(label)
    }
}
