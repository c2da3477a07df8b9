/*
 * Fills the bottom sheet fragment's viewModelFactory field. injectMembers resolves the stored
 * provider on every call and delegates to the static injectViewModelFactory. The component calls
 * that static method directly with a factory it builds itself.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultSecondaryRealtyBottomSheetFragment_MembersInjector implements MembersInjector<SearchResultSecondaryRealtyBottomSheetFragment> {
  @Override
  public void injectMembers(SearchResultSecondaryRealtyBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchResultSecondaryRealtyBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any factory already in the field; no null check is made.
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private SearchResultSecondaryRealtyBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
