/*
 * Gives Dagger the chat feedback presenter, built from the ChatPreferencesManager that the parent
 * graph provides; the constructor context is held only through a weak reference.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.feedback.di

import android.content.Context
import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference

@Module
class ChatFeedbackModule(context: Context?) {

    private var context: WeakReference<Context?> = WeakReference(context)

    @Provides
    fun chatPresenter(preferencesManager: ChatPreferencesManager): ChatFeedbackPresenter {
        return ChatFeedbackPresenter(preferencesManager)
    }
}
