/*
 * Dagger provider for the app's default SharedPreferences. Each get() obtains the Application and
 * calls PreferencesModule.defaultSharedPreferences, which looks up the default store through the
 * application context. No result is held here, so the lookup repeats on every call.
 */
package com.renvotix.dom.datalayer.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_DefaultSharedPreferencesFactory implements Provider {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesModule_DefaultSharedPreferencesFactory(PreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application provider is asked again on each call.
    return defaultSharedPreferences(module, applicationProvider.get());
  }

  public static PreferencesModule_DefaultSharedPreferencesFactory create(PreferencesModule module,
      Provider<Application> applicationProvider) {
    return new PreferencesModule_DefaultSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences defaultSharedPreferences(PreferencesModule instance,
      Application application) {
    // Throws if the module yields null rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.defaultSharedPreferences(application));
  }
}
