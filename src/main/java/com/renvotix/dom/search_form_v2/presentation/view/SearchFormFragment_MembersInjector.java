/*
 * Fills the viewModelFactory field of a SearchFormFragment: injectMembers takes one
 * ViewModelProvider.Factory from the stored provider and passes it to the static setter, which
 * callers holding a factory can also use directly.
 */
package com.renvotix.dom.search_form_v2.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFormFragment_MembersInjector implements MembersInjector<SearchFormFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchFormFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchFormFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchFormFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFormFragment instance) {
    // The provider is asked again on every injectMembers call, so whether fragments share one
    // factory depends on the provider given.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectViewModelFactory(SearchFormFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
