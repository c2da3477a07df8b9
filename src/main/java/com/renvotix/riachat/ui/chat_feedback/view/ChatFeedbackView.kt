/*
 * View contract the presenter drives: submit feedback, mark a type, close, log analytics.
 */
package com.renvotix.riachat.ui.chat_feedback.view

import com.renvotix.riachat.core.ChatBaseView
import com.renvotix.riachat.ui.chat_feedback.viewmodel.FeedBackType

interface ChatFeedbackView : ChatBaseView {

    fun sendChatFeedback()

    fun setupFeedbackTypeElement(feedBackType: FeedBackType)

    fun finish()

    fun sendAnalytics(label: String)
}
