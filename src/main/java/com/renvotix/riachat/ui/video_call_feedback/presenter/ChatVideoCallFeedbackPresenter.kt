/*
 * Abstract presenter for the video call feedback screen, bound to a plain ChatBaseView and the
 * feedback view model. Once the base attach step has run, it reads the PSP id and language code
 * from the preferences manager. Detaching only delegates to the base presenter.
 */
package com.renvotix.riachat.ui.video_call_feedback.presenter

import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.core.ChatBaseView
import com.renvotix.riachat.ui.chatbase.BaseChatPresenter
import com.renvotix.riachat.ui.video_call_feedback.viewmodel.ChatVideoCallFeedbackViewModel

internal abstract class ChatVideoCallFeedbackPresenter : BaseChatPresenter<ChatBaseView, ChatVideoCallFeedbackViewModel>() {

    private lateinit var preferencesManager: ChatPreferencesManager

    override fun onViewAttached() {
        super.onViewAttached()

        val pspId = preferencesManager.pspId
        val lang = preferencesManager.langCode

    }

    override fun onDetachView() {
        super.onDetachView()
    }
}
