/*
 * Dagger provider for NotificationSettingsRepository. Each get() fetches a DomDataProvider and a
 * DefaultPreferenceManager from their providers and passes both to
 * RepositoryModule.notificationSettingsRepository. The repository therefore depends on the
 * DomDataProvider built from the default preferences and on the manager that wraps those same
 * preferences, if both upstreams share one store. No repository is cached here, so sharing is
 * decided by whoever supplies this provider.
 */
package com.renvotix.dom.datalayer.di;

import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;
import com.renvotix.dom.domainlayer.global.repositories.NotificationSettingsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_NotificationSettingsRepositoryFactory implements Provider {
  private final RepositoryModule module;

  /**
   * Supplies the concrete DomDataProvider, not one of its interface views.
   */
  private final Provider<DomDataProvider> dataProvider;

  private final Provider<DefaultPreferenceManager> preferenceManagerProvider;

  public RepositoryModule_NotificationSettingsRepositoryFactory(RepositoryModule module,
      Provider<DomDataProvider> dataProvider,
      Provider<DefaultPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public NotificationSettingsRepository get() {
    // The data provider is fetched before the preference manager, and both are fetched on every
    // call.
    return notificationSettingsRepository(module, dataProvider.get(), preferenceManagerProvider.get());
  }

  public static RepositoryModule_NotificationSettingsRepositoryFactory create(
      RepositoryModule module, Provider<DomDataProvider> dataProvider,
      Provider<DefaultPreferenceManager> preferenceManagerProvider) {
    return new RepositoryModule_NotificationSettingsRepositoryFactory(module, dataProvider, preferenceManagerProvider);
  }

  public static NotificationSettingsRepository notificationSettingsRepository(
      RepositoryModule instance, DomDataProvider dataProvider,
      DefaultPreferenceManager preferenceManager) {
    // Throws instead of returning null when the module produces no repository.
    return Preconditions.checkNotNullFromProvides(instance.notificationSettingsRepository(dataProvider, preferenceManager));
  }
}
