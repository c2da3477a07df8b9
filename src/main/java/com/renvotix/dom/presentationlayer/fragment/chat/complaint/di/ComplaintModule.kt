/*
 * Dagger module that creates a ComplaintChatPresenter from the graph's ChatPreferencesManager.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.complaint.di

import android.content.Context

import com.renvotix.riachat.ChatPreferencesManager
import com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

@Module
class ComplaintModule(context: Context?) {
    /**
     * Weak reference so the module does not hold the context alive; nothing in this module reads
     * it.
     */
    private var context: WeakReference<Context?>

    init {
        this.context = WeakReference(context)
    }

    @Provides
    fun chatPresenter(
        preferencesManager: ChatPreferencesManager
    ): ComplaintChatPresenter {
        return ComplaintChatPresenter(preferencesManager)
    }
}
