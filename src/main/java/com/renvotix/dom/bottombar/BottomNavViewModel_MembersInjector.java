/*
 * Sets BottomNavViewModel's useCase and preferenceManager fields after the object exists, rather
 * than through a constructor. injectMembers pulls a value from each provider at call time and
 * passes it to the matching static setter. The use case is set first, then the preference manager.
 */
package com.renvotix.dom.bottombar;

import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavViewModel_MembersInjector implements MembersInjector<BottomNavViewModel> {
  private final Provider<BottomBadgeUseCase> useCaseProvider;

  private final Provider<DefaultPreferenceManager> preferenceManagerProvider;

  public BottomNavViewModel_MembersInjector(Provider<BottomBadgeUseCase> useCaseProvider,
      Provider<DefaultPreferenceManager> preferenceManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BottomNavViewModel> create(
      Provider<BottomBadgeUseCase> useCaseProvider,
      Provider<DefaultPreferenceManager> preferenceManagerProvider) {
    return new BottomNavViewModel_MembersInjector(useCaseProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BottomNavViewModel instance) {
    injectUseCase(instance, useCaseProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectUseCase(BottomNavViewModel instance, BottomBadgeUseCase useCase) {
    // Because this class writes the fields directly, both must be visible within the package.
    // Calling injectMembers again replaces both values.
    instance.useCase = useCase;
  }

  public static void injectPreferenceManager(BottomNavViewModel instance,
      DefaultPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
