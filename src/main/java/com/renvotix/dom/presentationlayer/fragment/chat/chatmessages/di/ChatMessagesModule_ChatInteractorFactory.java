/*
 * Dagger factory that produces ChatInteractor through ChatMessagesModule. get resolves the
 * repository and preferences manager from their providers at call time and passes them to the
 * module's chatInteractor method. The static chatInteractor helper wraps the result in
 * checkNotNullFromProvides, so a null from the module throws instead of being injected. create and
 * the constructor only store the module and providers.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatMessagesModule_ChatInteractorFactory implements Factory<ChatInteractor> {
  private final ChatMessagesModule module;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatPreferencesManager> preferencesManagerProvider;

  public ChatMessagesModule_ChatInteractorFactory(ChatMessagesModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChatInteractor get() {
    // Providers are resolved on every call, so each get returns a new interactor built from
    // whatever they supply at that moment.
    return chatInteractor(module, chatRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static ChatMessagesModule_ChatInteractorFactory create(ChatMessagesModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    // Only captures its arguments; no dependency is resolved until get.
    return new ChatMessagesModule_ChatInteractorFactory(module, chatRepositoryProvider, preferencesManagerProvider);
  }

  public static ChatInteractor chatInteractor(ChatMessagesModule instance,
      ChatRepository chatRepository, ChatPreferencesManager chatPreferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.chatInteractor(chatRepository, chatPreferencesManager));
  }
}
