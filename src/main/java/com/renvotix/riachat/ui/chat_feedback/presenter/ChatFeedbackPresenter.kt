/*
 * Tracks which of eight feedback elements is selected and sends that choice, together with a
 * message, over the socket's private channel. Attaching a view and each element click both pass
 * the current type to the view through refreshFeedbackType, so the view is redrawn after every
 * change. sendSurveyInfo then closes the view.
 */
package com.renvotix.riachat.ui.chat_feedback.presenter

import com.renvotix.common.socket.SocketClient
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.ui.chat_feedback.view.ChatFeedbackView
import com.renvotix.riachat.ui.chat_feedback.viewmodel.ChatFeedbackViewModel
import com.renvotix.riachat.ui.chat_feedback.viewmodel.FeedBackType
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter

class ChatFeedbackPresenter(private var preferencesManager: ChatPreferencesManager) :
		BaseChatPresenter<ChatFeedbackView, ChatFeedbackViewModel>() {

	/**
	 * Starts as Type8, the same value that element 1 selects; within this class only the click
	 * handlers change it.
	 */
	var feedbackType: FeedBackType = FeedBackType.Type8
		private set

    init {
        viewModel = ChatFeedbackViewModel()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        refreshFeedbackType()
    }

    fun sendChatFeedback() {
        view?.sendAnalytics("send_feedback_chat")
        view?.sendChatFeedback()
    }

    fun sendSurveyInfo(message: String) {
        val channel = SocketClient.privateChannel
        // The rate field carries feedbackType.type; adv_id and opponent_id are sent as 0, and the
        // user id comes from preferences.
        channel.push("survey_info", mapOf(
                Pair("adv_id", 0),
                Pair("current_user_id", preferencesManager.getUserId()),
                Pair("opponent_id", 0),
                Pair("survey", mapOf(
                        Pair("feedback_message", message),
                        Pair("rate", feedbackType.type)
                ))
        ))
        view?.finish()
    }

    fun onClickElement1() {
        // Elements map in reverse order, so element 1 gives Type8 and element 8 gives Type1.
        feedbackType = FeedBackType.Type8
        refreshFeedbackType()
    }

    fun onClickElement2() {
        feedbackType = FeedBackType.Type7
        refreshFeedbackType()
    }

    fun onClickElement3() {
        feedbackType = FeedBackType.Type6
        refreshFeedbackType()
    }

    fun onClickElement4() {
        feedbackType = FeedBackType.Type5
        refreshFeedbackType()
    }

    fun onClickElement5() {
        feedbackType = FeedBackType.Type4
        refreshFeedbackType()
    }

    fun onClickElement6() {
        feedbackType = FeedBackType.Type3
        refreshFeedbackType()
    }

    fun onClickElement7() {
        feedbackType = FeedBackType.Type2
        refreshFeedbackType()
    }

    fun onClickElement8() {
        feedbackType = FeedBackType.Type1
        refreshFeedbackType()
    }

    private fun refreshFeedbackType() {
        view.setupFeedbackTypeElement(feedbackType)
    }
}
