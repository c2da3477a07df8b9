/*
 * Dagger provider for DomDataProvider. Each get() fetches SharedPreferences from the injected
 * provider and calls DomDataProviderModule.domDataProvider, which constructs a new
 * DomDataProvider. Nothing is cached here, so two get() calls on this object build two separate
 * instances.
 */
package com.renvotix.dom.datalayer.di;

import android.content.SharedPreferences;

import com.renvotix.dom.dataProviders.DomDataProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomDataProviderModule_DomDataProviderFactory implements Provider {
  private final DomDataProviderModule module;

  private final Provider<SharedPreferences> defaultPreferencesProvider;

  public DomDataProviderModule_DomDataProviderFactory(DomDataProviderModule module,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    this.module = module;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
  }

  @Override
  public DomDataProvider get() {
    // The preferences are looked up per call, so a scoped upstream provider yields the same
    // preferences object each time.
    return domDataProvider(module, defaultPreferencesProvider.get());
  }

  public static DomDataProviderModule_DomDataProviderFactory create(DomDataProviderModule module,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    return new DomDataProviderModule_DomDataProviderFactory(module, defaultPreferencesProvider);
  }

  public static DomDataProvider domDataProvider(DomDataProviderModule instance,
      SharedPreferences defaultPreferences) {
    // The module reads its weakly held context at this point; a null return from the module is
    // rejected by throwing.
    return Preconditions.checkNotNullFromProvides(instance.domDataProvider(defaultPreferences));
  }
}
