/*
 * Provider of ChatListPresenter that delegates to ChatListModule.chatPresenter. It holds the
 * module and four providers: list mapper, preferences manager, chat interactor and cookie value
 * provider. Each get() resolves all four in that order and hands them to the static helper, which
 * rejects a null presenter. Because the mapper and interactor module methods construct new
 * objects, each presenter gets its own mapper and interactor when those bindings come from
 * ChatListModule.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di;

import com.renvotix.dom.dataProviders.CookieValueProvider;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.presenter.ChatListPresenter;
import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.ui.chatlist.mapper.BaseChatListMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatListModule_ChatPresenterFactory implements Provider<ChatListPresenter> {

  private final ChatListModule module;
  private final Provider<BaseChatListMapper> chatListMapperProvider;
  private final Provider<ChatPreferencesManager> preferenceManagerProvider;
  private final Provider<ChatInteractor> chatInteractorProvider;
  /**
   * Holds a Provider of CookieValueProvider, not the value provider itself; get() unwraps it.
   */
  private final Provider<CookieValueProvider> cookieValueProvider;

  public ChatListModule_ChatPresenterFactory(ChatListModule module,
      Provider<BaseChatListMapper> chatListMapperProvider,
      Provider<ChatPreferencesManager> preferenceManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<CookieValueProvider> cookieValueProvider) {
    this.module = module;
    this.chatListMapperProvider = chatListMapperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.cookieValueProvider = cookieValueProvider;
  }

  @Override public ChatListPresenter get() {
    // Resolution follows the argument order; if any provider throws, the module method never runs
    // and no presenter is built.
    return chatPresenter(module, chatListMapperProvider.get(), preferenceManagerProvider.get(), chatInteractorProvider.get(), cookieValueProvider.get());
  }

  /**
   * Static factory that does the same as the constructor, taking the module and all four
   * providers.
   */
  public static ChatListModule_ChatPresenterFactory create(ChatListModule module,
      Provider<BaseChatListMapper> chatListMapperProvider,
      Provider<ChatPreferencesManager> preferenceManagerProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<CookieValueProvider> cookieValueProvider) {
    return new ChatListModule_ChatPresenterFactory(module, chatListMapperProvider, preferenceManagerProvider, chatInteractorProvider, cookieValueProvider);
  }

  public static ChatListPresenter chatPresenter(ChatListModule instance,
      BaseChatListMapper chatListMapper, ChatPreferencesManager preferenceManager,
      ChatInteractor chatInteractor, CookieValueProvider cookieValueProvider) {
    // Wraps the module call so a null presenter becomes a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.chatPresenter(chatListMapper, preferenceManager, chatInteractor, cookieValueProvider));
  }
}
