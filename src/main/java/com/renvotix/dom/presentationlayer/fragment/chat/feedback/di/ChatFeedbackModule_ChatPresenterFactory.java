/*
 * Provider that builds the chat feedback presenter. get() takes a ChatPreferencesManager from its
 * provider and hands it, together with the module, to the static chatPresenter. That method calls
 * the module's provides method and rejects a null result. create() only wraps the constructor, and
 * this class keeps no cached instance.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.feedback.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.chat_feedback.presenter.ChatFeedbackPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatFeedbackModule_ChatPresenterFactory implements Provider {
    private final ChatFeedbackModule module;
    private final Provider<ChatPreferencesManager> preferencesManagerProvider;

    public ChatFeedbackModule_ChatPresenterFactory(ChatFeedbackModule module, Provider<ChatPreferencesManager> preferencesManagerProvider) {
        this.module = module;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public ChatFeedbackPresenter get() {
        // No caching here: every call fetches the preferences manager again and asks the module
        // for a presenter.
        return chatPresenter(module, preferencesManagerProvider.get());
    }

    public static ChatFeedbackModule_ChatPresenterFactory create(ChatFeedbackModule module, Provider<ChatPreferencesManager> preferencesManagerProvider) {
        return new ChatFeedbackModule_ChatPresenterFactory(module, preferencesManagerProvider);
    }

    public static ChatFeedbackPresenter chatPresenter(ChatFeedbackModule module, ChatPreferencesManager preferencesManager) {
        // A null from the module's provides method becomes a NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.chatPresenter(preferencesManager));
    }
}
