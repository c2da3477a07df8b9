/*
 * Dagger factory that assembles ChatMessagesPresenter. get resolves the mapper, preferences
 * manager, cookie provider and interactor from their providers and then delegates to the module's
 * chatPresenter method. The static chatPresenter helper rejects a null result from the module.
 * Nothing is cached, so each get builds a new presenter from freshly resolved dependencies.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di;

import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.presenter.ChatMessagesPresenter;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.ui.chat.mapper.BaseChatMessagesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatMessagesModule_ChatPresenterFactory implements Factory<ChatMessagesPresenter> {
  private final ChatMessagesModule module;

  private final Provider<BaseChatMessagesMapper> mapperProvider;

  private final Provider<ChatPreferencesManager> preferenceManagerProvider;

  /**
   * Despite its name, holds a Provider that yields a CookieValueProvider, not the cookie provider
   * itself; get resolves it once per presenter.
   */
  private final Provider<CookieValueProvider> cookieValueProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public ChatMessagesModule_ChatPresenterFactory(ChatMessagesModule module,
      Provider<BaseChatMessagesMapper> mapperProvider,
      Provider<ChatPreferencesManager> preferenceManagerProvider,
      Provider<CookieValueProvider> cookieValueProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.cookieValueProvider = cookieValueProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public ChatMessagesPresenter get() {
    // Arguments are resolved in the constructor's order and passed positionally. Their order here
    // must match the parameter list of chatPresenter.
    return chatPresenter(module, mapperProvider.get(), preferenceManagerProvider.get(), cookieValueProvider.get(), chatInteractorProvider.get());
  }

  public static ChatMessagesModule_ChatPresenterFactory create(ChatMessagesModule module,
      Provider<BaseChatMessagesMapper> mapperProvider,
      Provider<ChatPreferencesManager> preferenceManagerProvider,
      Provider<CookieValueProvider> cookieValueProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    // Builds the factory only; no provider is touched until get.
    return new ChatMessagesModule_ChatPresenterFactory(module, mapperProvider, preferenceManagerProvider, cookieValueProvider, chatInteractorProvider);
  }

  public static ChatMessagesPresenter chatPresenter(ChatMessagesModule instance,
      BaseChatMessagesMapper mapper, ChatPreferencesManager preferencesManager,
      CookieValueProvider cookieValueProvider, ChatInteractor chatInteractor) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.chatPresenter(mapper, preferencesManager, cookieValueProvider, chatInteractor));
  }
}
