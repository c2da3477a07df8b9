/*
 * Builds NotificationSettingsViewModel through its constructor, taking the preference manager and
 * interactor from providers. All dependencies go in through the constructor, so no field injection
 * follows construction.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel;

import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;
import com.renvotix.dom.domainlayer.interactor.notificationsettings.NotificationSettingsInteractor;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Provider<NotificationSettingsViewModel> {
  private final Provider<DefaultPreferenceManager> preferenceManagerProvider;

  private final Provider<NotificationSettingsInteractor> interactorProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<NotificationSettingsInteractor> interactorProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Each get() builds a new view model, and both providers are asked again every time, so any
    // reuse of dependencies depends on the providers.
    return newInstance(preferenceManagerProvider.get(), interactorProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<NotificationSettingsInteractor> interactorProvider) {
    return new NotificationSettingsViewModel_Factory(preferenceManagerProvider, interactorProvider);
  }

  /**
   * Argument order must match the view model constructor: preference manager first, then
   * interactor.
   */
  public static NotificationSettingsViewModel newInstance(
      DefaultPreferenceManager preferenceManager, NotificationSettingsInteractor interactor) {
    return new NotificationSettingsViewModel(preferenceManager, interactor);
  }
}
