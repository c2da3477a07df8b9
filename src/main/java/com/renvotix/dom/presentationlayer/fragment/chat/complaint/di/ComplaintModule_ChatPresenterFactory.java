/*
 * Provider that builds the complaint chat presenter. get() takes a ChatPreferencesManager from its
 * provider and passes it, with the module, to the static chatPresenter. That method calls the
 * module's provides method and rejects a null result. create() and the constructor are equivalent,
 * and this class caches nothing itself.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.complaint.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.complaint_chat.presenter.ComplaintChatPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComplaintModule_ChatPresenterFactory implements Provider {
    private final ComplaintModule module;
    private final Provider<ChatPreferencesManager> preferencesManagerProvider;

    public ComplaintModule_ChatPresenterFactory(ComplaintModule module, Provider<ChatPreferencesManager> preferencesManagerProvider) {
        this.module = module;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public ComplaintChatPresenter get() {
        // Each call asks the preferences provider again and calls the module again, so whether
        // instances repeat depends on those two.
        return chatPresenter(module, preferencesManagerProvider.get());
    }

    public static ComplaintModule_ChatPresenterFactory create(ComplaintModule module, Provider<ChatPreferencesManager> preferencesManagerProvider) {
        return new ComplaintModule_ChatPresenterFactory(module, preferencesManagerProvider);
    }

    public static ComplaintChatPresenter chatPresenter(ComplaintModule module, ChatPreferencesManager preferencesManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(module.chatPresenter(preferencesManager));
    }
}
