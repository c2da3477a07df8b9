/*
 * Dagger provider that yields a NotificationDataProvider. Each get() obtains a DomDataProvider
 * from the injected provider and routes it through DomDataProviderModule.notificationDataProvider,
 * which returns the same object typed as the notification interface. No instance is stored here,
 * so sharing with the cookie side happens only if the upstream provider returns one instance.
 */
package com.renvotix.dom.datalayer.di;

import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.dataProviders.NotificationDataProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomDataProviderModule_NotificationDataProviderFactory implements Provider {
  private final DomDataProviderModule module;

  private final Provider<DomDataProvider> domDataProvider;

  public DomDataProviderModule_NotificationDataProviderFactory(DomDataProviderModule module,
      Provider<DomDataProvider> domDataProvider) {
    this.module = module;
    this.domDataProvider = domDataProvider;
  }

  @Override
  public NotificationDataProvider get() {
    // The upstream provider is invoked on every call.
    return notificationDataProvider(module, domDataProvider.get());
  }

  public static DomDataProviderModule_NotificationDataProviderFactory create(
      DomDataProviderModule module, Provider<DomDataProvider> domDataProvider) {
    return new DomDataProviderModule_NotificationDataProviderFactory(module, domDataProvider);
  }

  public static NotificationDataProvider notificationDataProvider(DomDataProviderModule instance,
      DomDataProvider dataProvider) {
    // Throws instead of returning null if the module method produces null.
    return Preconditions.checkNotNullFromProvides(instance.notificationDataProvider(dataProvider));
  }
}
