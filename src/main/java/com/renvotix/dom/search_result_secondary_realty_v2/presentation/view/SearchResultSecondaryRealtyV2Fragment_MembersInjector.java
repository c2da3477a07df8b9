/*
 * Fills the fragment's viewModelFactory field. injectMembers resolves the stored provider on each
 * call and passes the result to the static injectViewModelFactory. The component calls that static
 * method directly with a factory it builds itself.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultSecondaryRealtyV2Fragment_MembersInjector implements MembersInjector<SearchResultSecondaryRealtyV2Fragment> {
  @Override
  public void injectMembers(SearchResultSecondaryRealtyV2Fragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchResultSecondaryRealtyV2Fragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any earlier value, so injecting twice leaves the latest factory in place.
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private SearchResultSecondaryRealtyV2Fragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
