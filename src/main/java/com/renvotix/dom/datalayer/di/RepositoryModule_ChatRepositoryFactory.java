/*
 * Dagger provider for ChatRepository. Each get() takes a ChatPreferencesManager from the injected
 * provider and passes it to RepositoryModule.chatRepository, returning whatever that method
 * builds. This factory keeps no instance, so whether repositories are shared depends on the
 * scoping of its provider, not on this class.
 */
package com.renvotix.dom.datalayer.di;

import com.renvotix.riachat.ChatPreferencesManager;
import com.renvotix.riachat.repository.ChatRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ChatRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<ChatPreferencesManager> preferencesManagerProvider;

  public RepositoryModule_ChatRepositoryFactory(RepositoryModule module,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ChatRepository get() {
    // The preferences manager is requested on every call, so an unscoped upstream provider builds
    // a new manager each time.
    return chatRepository(module, preferencesManagerProvider.get());
  }

  public static RepositoryModule_ChatRepositoryFactory create(RepositoryModule module,
      Provider<ChatPreferencesManager> preferencesManagerProvider) {
    return new RepositoryModule_ChatRepositoryFactory(module, preferencesManagerProvider);
  }

  public static ChatRepository chatRepository(RepositoryModule instance,
      ChatPreferencesManager preferencesManager) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.chatRepository(preferencesManager));
  }
}
