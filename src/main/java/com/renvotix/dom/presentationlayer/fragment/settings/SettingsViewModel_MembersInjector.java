/*
 * Injects an existing SettingsViewModel: the preference manager and badge use case go through
 * BottomNavViewModel_MembersInjector, the injector shared for those inherited fields, and the API
 * endpoint is set by this class. SettingsViewModel_Factory calls injectApiEndpoint directly after
 * constructing the view model rather than holding an instance of this injector.
 */
package com.renvotix.dom.presentationlayer.fragment.settings;

import com.renvotix.dom.bottombar.BottomBadgeUseCase;
import com.renvotix.dom.bottombar.BottomNavViewModel_MembersInjector;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<DefaultPreferenceManager> preferenceManagerProvider;

  private final Provider<BottomBadgeUseCase> useCaseProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  public SettingsViewModel_MembersInjector(
      Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<BottomBadgeUseCase> useCaseProvider, Provider<ApiEndpoint> apiEndpointProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<BottomBadgeUseCase> useCaseProvider, Provider<ApiEndpoint> apiEndpointProvider) {
    return new SettingsViewModel_MembersInjector(preferenceManagerProvider, useCaseProvider, apiEndpointProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Inherited fields are filled before the subclass's own field, matching the order used in
    // SettingsViewModel_Factory.get().
    BottomNavViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BottomNavViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  /**
   * Plain assignment with no null check; calling it again replaces the endpoint.
   */
  public static void injectApiEndpoint(SettingsViewModel instance, ApiEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
