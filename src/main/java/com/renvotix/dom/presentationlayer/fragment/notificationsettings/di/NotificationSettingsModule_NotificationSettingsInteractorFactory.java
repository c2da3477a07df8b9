/*
 * Supplies NotificationSettingsInteractor instances by calling NotificationSettingsModule's
 * provides method with a repository taken from the injected provider. get() defers to the static
 * notificationSettingsInteractor method, which callers can also use directly when they already
 * hold a repository.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.di;

import com.renvotix.dom.domainlayer.global.repositories.NotificationSettingsRepository;
import com.renvotix.dom.domainlayer.interactor.notificationsettings.NotificationSettingsInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingsModule_NotificationSettingsInteractorFactory implements Provider<NotificationSettingsInteractor> {
  private final NotificationSettingsModule module;

  private final Provider<NotificationSettingsRepository> repositoryProvider;

  public NotificationSettingsModule_NotificationSettingsInteractorFactory(
      NotificationSettingsModule module,
      Provider<NotificationSettingsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationSettingsInteractor get() {
    // A fresh repository is requested on every get(), and no result is cached.
    return notificationSettingsInteractor(module, repositoryProvider.get());
  }

  public static NotificationSettingsModule_NotificationSettingsInteractorFactory create(
      NotificationSettingsModule module,
      Provider<NotificationSettingsRepository> repositoryProvider) {
    return new NotificationSettingsModule_NotificationSettingsInteractorFactory(module, repositoryProvider);
  }

  public static NotificationSettingsInteractor notificationSettingsInteractor(
      NotificationSettingsModule instance, NotificationSettingsRepository repository) {
    // A null return from the module method is rejected here with an exception instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.notificationSettingsInteractor(repository));
  }
}
