/*
 * Provider that builds the chat settings presenter. get() takes a ChatPreferencesManager from its
 * provider and passes it, along with the module, to the static chatPresenter. That method calls
 * the module's provides method and rejects a null result. create() only wraps the constructor, and
 * no instance is cached in this class.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.setting.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.chat_settings.presenter.SettingChatPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingChatModule_ChatPresenterFactory implements Provider {
    private final SettingChatModule module;
    private final Provider<ChatPreferencesManager> preferencesManagerProvider;

    public SettingChatModule_ChatPresenterFactory(SettingChatModule module, Provider<ChatPreferencesManager> preferencesManagerProvider) {
        this.module = module;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public SettingChatPresenter get() {
        // Every call fetches the preferences manager again and calls the module again, so reuse of
        // instances is up to those two.
        return chatPresenter(module, preferencesManagerProvider.get());
    }

    public static SettingChatModule_ChatPresenterFactory create(SettingChatModule module, Provider<ChatPreferencesManager> preferencesManagerProvider) {
        return new SettingChatModule_ChatPresenterFactory(module, preferencesManagerProvider);
    }

    public static SettingChatPresenter chatPresenter(SettingChatModule module, ChatPreferencesManager preferencesManager) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // get never returns null.
        return Preconditions.checkNotNullFromProvides(module.chatPresenter(preferencesManager));
    }
}
