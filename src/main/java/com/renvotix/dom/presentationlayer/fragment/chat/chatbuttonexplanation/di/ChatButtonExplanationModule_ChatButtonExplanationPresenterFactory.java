/*
 * Provider that produces BaseChatButtonExplanationPresenter by calling
 * ChatButtonExplanationModule.chatButtonExplanationPresenter. It holds the module and a
 * ChatPreferencesManager provider; get() resolves the manager, then delegates to the static
 * helper. The static create method and helper let callers build the provider or a presenter
 * without the constructor.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.ui.chatbuttonexplanation.presenter.BaseChatButtonExplanationPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatButtonExplanationModule_ChatButtonExplanationPresenterFactory implements Provider<BaseChatButtonExplanationPresenter> {

  private final ChatButtonExplanationModule module;
  private final Provider<ChatPreferencesManager> preferenceManagerProvider;

  public ChatButtonExplanationModule_ChatButtonExplanationPresenterFactory(
      ChatButtonExplanationModule module,
      Provider<ChatPreferencesManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override public BaseChatButtonExplanationPresenter get() {
    // The manager is fetched on each get(), so every presenter is built with whatever that
    // provider returns at that moment.
    return chatButtonExplanationPresenter(module, preferenceManagerProvider.get());
  }

  public static ChatButtonExplanationModule_ChatButtonExplanationPresenterFactory create(
      ChatButtonExplanationModule module,
      Provider<ChatPreferencesManager> preferenceManagerProvider) {
    return new ChatButtonExplanationModule_ChatButtonExplanationPresenterFactory(module, preferenceManagerProvider);
  }

  public static BaseChatButtonExplanationPresenter chatButtonExplanationPresenter(
      ChatButtonExplanationModule instance,
      ChatPreferencesManager preferenceManager) {
    // A null from the module method fails here with NullPointerException instead of later inside
    // the fragment.
    return Preconditions.checkNotNullFromProvides(instance.chatButtonExplanationPresenter(preferenceManager));
  }
}
