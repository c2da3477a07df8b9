/*
 * Dagger members injector that fills MenuViewModel's fields from three providers. injectMembers
 * first sets the preference manager and badge use case through BottomNavViewModel_MembersInjector,
 * reusing that type's injection for inherited fields, then sets the cache use case itself. Each
 * provider is asked once per injectMembers call, so whether objects are shared is decided by the
 * providers, not by this class.
 */
package com.renvotix.dom.presentationlayer.fragment.menu;

import com.renvotix.dom.bottombar.BottomBadgeUseCase;
import com.renvotix.dom.bottombar.BottomNavViewModel_MembersInjector;
import com.renvotix.dom.datalayer.preferences.DefaultPreferenceManager;
import com.renvotix.dom.datalayer.usecase.CacheUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuViewModel_MembersInjector implements MembersInjector<MenuViewModel> {
  private final Provider<DefaultPreferenceManager> preferenceManagerProvider;

  private final Provider<BottomBadgeUseCase> useCaseProvider;

  private final Provider<CacheUseCase> cacheUseCaseProvider;

  public MenuViewModel_MembersInjector(Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<BottomBadgeUseCase> useCaseProvider, Provider<CacheUseCase> cacheUseCaseProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.cacheUseCaseProvider = cacheUseCaseProvider;
  }

  public static MembersInjector<MenuViewModel> create(
      Provider<DefaultPreferenceManager> preferenceManagerProvider,
      Provider<BottomBadgeUseCase> useCaseProvider, Provider<CacheUseCase> cacheUseCaseProvider) {
    return new MenuViewModel_MembersInjector(preferenceManagerProvider, useCaseProvider, cacheUseCaseProvider);
  }

  @Override
  public void injectMembers(MenuViewModel instance) {
    // Inherited fields are set before the subclass's own field.
    BottomNavViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BottomNavViewModel_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    injectCacheUseCase(instance, cacheUseCaseProvider.get());
  }

  /**
   * Static so other code can set this one field directly without an injector instance; the
   * assignment requires the field to be visible from this package.
   */
  public static void injectCacheUseCase(MenuViewModel instance, CacheUseCase cacheUseCase) {
    instance.cacheUseCase = cacheUseCase;
  }
}
