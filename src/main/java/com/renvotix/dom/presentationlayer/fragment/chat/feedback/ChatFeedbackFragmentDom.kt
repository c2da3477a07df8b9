/*
 * Adapts the shared chat feedback fragment to this app by injecting it through a
 * ChatFeedbackModule subcomponent and sending its analytics labels through EventSender.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.feedback

import com.renvotix.common.events.EventSender
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.di.ChatFeedbackModule
import com.renvotix.riachat.ui.chat_feedback.view.ChatFeedbackFragment

class ChatFeedbackFragmentDom : ChatFeedbackFragment() {
    override fun inject() {
        RiaApplication.component
                .plus(ChatFeedbackModule(context))
                .inject(this)
    }

    override fun sendAnalytics(label: String) = EventSender.sendAnalytic(label)
}
