/*
 * Dagger module that provides the answering machine chat presenter, built from the graph's
 * ChatPreferencesManager.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di

import android.content.Context

import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.ui.chat_answering_machine.presenter.ChatAnsweringMachinePresenter

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

@Module
class AnsweringMachineChatModule(context: Context?) {
    /**
     * Held weakly so the module does not keep the context alive; no provider here reads it.
     */
    private var context: WeakReference<Context?>

    init {
        this.context = WeakReference(context)
    }

    @Provides
    fun chatPresenter(
        preferencesManager: ChatPreferencesManager
    ): ChatAnsweringMachinePresenter {
        return ChatAnsweringMachinePresenter(preferencesManager)
    }
}
