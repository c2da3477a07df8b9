/*
 * Provider of ChatInteractor that delegates to ChatListModule.chatInteractor. It keeps the module
 * plus providers for ChatRepository and ChatPreferencesManager; get() resolves both, repository
 * first, and passes them to the static helper. That helper can also be called directly with ready
 * instances, and it rejects a null result.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.repository.ChatRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatListModule_ChatInteractorFactory implements Provider<ChatInteractor> {

  private final ChatListModule module;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ChatPreferencesManager> preferencesManagerProvider;

  public ChatListModule_ChatInteractorFactory(ChatListModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override public ChatInteractor get() {
    // Argument order must match the module method: repository first, then preferences manager.
    return chatInteractor(module, chatRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Static factory that does the same as the constructor, taking the module and both providers.
   */
  public static ChatListModule_ChatInteractorFactory create(ChatListModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    return new ChatListModule_ChatInteractorFactory(module, chatRepositoryProvider, preferencesManagerProvider);
  }

  public static ChatInteractor chatInteractor(ChatListModule instance,
      ChatRepository chatRepository, ChatPreferencesManager preferencesManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.chatInteractor(chatRepository, preferencesManager));
  }
}
