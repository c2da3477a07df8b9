/*
 * Dagger provider for the SharedPreferences file named lang_pref. Each get() obtains the
 * Application and calls PreferencesModule.langSharedPreferences, which opens that file in private
 * mode. This class keeps no reference to the store, so each call repeats the lookup.
 */
package com.renvotix.dom.datalayer.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_LangSharedPreferencesFactory implements Provider {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModule_LangSharedPreferencesFactory(PreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is re-fetched on each call rather than captured at construction.
    return langSharedPreferences(module, applicationProvider.get());
  }

  public static PreferencesModule_LangSharedPreferencesFactory create(PreferencesModule module,
      Provider<Application> applicationProvider) {
    return new PreferencesModule_LangSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences langSharedPreferences(PreferencesModule instance,
      Application application) {
    // Throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.langSharedPreferences(application));
  }
}
