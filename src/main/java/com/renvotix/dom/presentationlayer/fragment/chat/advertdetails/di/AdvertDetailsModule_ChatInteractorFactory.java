/*
 * Supplies a ChatInteractor by reading a ChatRepository and a ChatPreferencesManager from their
 * providers and passing both to the module's chatInteractor method. The module builds a new
 * ChatInteractor each time. Repeated get() calls therefore give distinct interactors, which may
 * share one repository or preferences manager depending on those providers. The result passes
 * Dagger's null check before it is returned.
 */
package com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.interactor.ChatInteractor;
import com.renvotix.riachat.repository.ChatRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertDetailsModule_ChatInteractorFactory implements Provider<ChatInteractor> {
  private final AdvertDetailsModule module;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatPreferencesManager> preferencesManagerProvider;

  public AdvertDetailsModule_ChatInteractorFactory(AdvertDetailsModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChatInteractor get() {
    // The repository is read before the preferences, and both are fetched on every call, since
    // this factory caches nothing.
    return chatInteractor(module, chatRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static AdvertDetailsModule_ChatInteractorFactory create(AdvertDetailsModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    return new AdvertDetailsModule_ChatInteractorFactory(module, chatRepositoryProvider, preferencesManagerProvider);
  }

  public static ChatInteractor chatInteractor(AdvertDetailsModule instance,
      ChatRepository chatRepository, ChatPreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.chatInteractor(chatRepository, preferencesManager));
  }
}
