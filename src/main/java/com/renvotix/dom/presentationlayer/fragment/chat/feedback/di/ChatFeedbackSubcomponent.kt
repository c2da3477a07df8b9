/*
 * Declares the Dagger subcomponent that injects a ChatFeedbackFragment with the bindings from
 * ChatFeedbackModule.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.feedback.di

import com.renvotix.riachat.ui.chat_feedback.view.ChatFeedbackFragment
import dagger.Subcomponent

@Subcomponent(modules = [ChatFeedbackModule::class])
interface ChatFeedbackSubcomponent {
    fun inject(chatFeedbackFragment: ChatFeedbackFragment)
}
