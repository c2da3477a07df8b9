/*
 * Creates SettingsViewModel with its no-argument constructor and then fills its fields, since all
 * its dependencies are field-injected. get() sets the preference manager and badge use case via
 * the BottomNavViewModel injector and the API endpoint via SettingsViewModel_MembersInjector, the
 * same sequence that injector's injectMembers performs.
 */
package com.renvotix.dom.presentationlayer.fragment.settings;

import com.renvotix.dom.bottombar.BottomBadgeUseCase;
import com.renvotix.dom.bottombar.BottomNavViewModel_MembersInjector;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Provider<SettingsViewModel> {
  private final Provider<DefaultPreferenceManager> preferenceManagerProvider;

  private final Provider<BottomBadgeUseCase> useCaseProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  public SettingsViewModel_Factory(Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<BottomBadgeUseCase> useCaseProvider, Provider<ApiEndpoint> apiEndpointProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Construction must come first; the dependencies are absent inside the constructor and only
    // present once get() finishes.
    SettingsViewModel instance = newInstance();
    BottomNavViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BottomNavViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    SettingsViewModel_MembersInjector.injectApiEndpoint(instance, apiEndpointProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(
      Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<BottomBadgeUseCase> useCaseProvider, Provider<ApiEndpoint> apiEndpointProvider) {
    return new SettingsViewModel_Factory(preferenceManagerProvider, useCaseProvider, apiEndpointProvider);
  }

  /**
   * Builds a bare instance with no dependencies set; callers using it directly must inject the
   * fields themselves.
   */
  public static SettingsViewModel newInstance() {
    return new SettingsViewModel();
  }
}
