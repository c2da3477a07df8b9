/*
 * Dagger provider for ChatPreferencesManager. Each get() pulls an Application and two
 * SharedPreferences from their providers and passes them to
 * PreferencesModule.chatPreferencesManager, which constructs a new manager. Because both stores
 * have the same Java type, only their position keeps them apart: default preferences go in the
 * second slot and language preferences in the third. This factory stores no result, so every call
 * builds a fresh manager.
 */
package com.renvotix.dom.datalayer.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.renvotix.riachat.ChatPreferencesManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ChatPreferencesManagerFactory implements Provider {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> defaultPreferencesProvider;

  /**
   * Must supply the lang_pref store; swapping it with defaultPreferencesProvider would compile but
   * give the manager the wrong files.
   */
  private final Provider<SharedPreferences> langPreferencesProvider;

  public PreferencesModule_ChatPreferencesManagerFactory(PreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SharedPreferences> langPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.defaultPreferencesProvider = defaultPreferencesProvider;
    this.langPreferencesProvider = langPreferencesProvider;
  }

  @Override
  public ChatPreferencesManager get() {
    // All three providers are queried on each call, in argument order.
    return chatPreferencesManager(module, applicationProvider.get(), defaultPreferencesProvider.get(), langPreferencesProvider.get());
  }

  public static PreferencesModule_ChatPreferencesManagerFactory create(PreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> defaultPreferencesProvider,
      Provider<SharedPreferences> langPreferencesProvider) {
    return new PreferencesModule_ChatPreferencesManagerFactory(module, applicationProvider, defaultPreferencesProvider, langPreferencesProvider);
  }

  public static ChatPreferencesManager chatPreferencesManager(PreferencesModule instance,
      Application application, SharedPreferences defaultPreferences,
      SharedPreferences langPreferences) {
    // Throws if the module returns null, so callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(instance.chatPreferencesManager(application, defaultPreferences, langPreferences));
  }
}
