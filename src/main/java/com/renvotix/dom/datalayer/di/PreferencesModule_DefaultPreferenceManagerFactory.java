/*
 * Dagger provider for DefaultPreferenceManager. Each get() fetches the Application and the default
 * SharedPreferences from their providers and hands them to
 * PreferencesModule.defaultPreferenceManager, which wraps them with the application context in a
 * new manager. Nothing is cached here, so each call yields a separate manager, although they share
 * the same preferences if the upstream provider returns one store.
 */
package com.renvotix.dom.datalayer.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_DefaultPreferenceManagerFactory implements Provider {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Expected to yield the default preferences, not the lang_pref store, since both have the same
   * type.
   */
  private final Provider<SharedPreferences> defaultPreferencesProvider;

  public PreferencesModule_DefaultPreferenceManagerFactory(PreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
  }

  @Override
  public DefaultPreferenceManager get() {
    // The application is fetched first, then the preferences, on every call.
    return defaultPreferenceManager(module, applicationProvider.get(), defaultPreferencesProvider.get());
  }

  public static PreferencesModule_DefaultPreferenceManagerFactory create(PreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> defaultPreferencesProvider) {
    return new PreferencesModule_DefaultPreferenceManagerFactory(module, applicationProvider, defaultPreferencesProvider);
  }

  public static DefaultPreferenceManager defaultPreferenceManager(PreferencesModule instance,
      Application application, SharedPreferences defaultPreferences) {
    // A null return from the module is rejected by throwing.
    return Preconditions.checkNotNullFromProvides(instance.defaultPreferenceManager(application, defaultPreferences));
  }
}
