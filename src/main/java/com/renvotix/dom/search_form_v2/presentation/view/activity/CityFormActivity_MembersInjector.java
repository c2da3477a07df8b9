/*
 * Fills the viewModelFactory field of a CityFormActivity: injectMembers takes one
 * ViewModelProvider.Factory from the stored provider and passes it to the static setter, which
 * callers holding a factory can also use directly.
 */
package com.renvotix.dom.search_form_v2.presentation.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityFormActivity_MembersInjector implements MembersInjector<CityFormActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CityFormActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CityFormActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CityFormActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CityFormActivity instance) {
    // The provider is asked again on every injectMembers call, so whether activities share one
    // factory depends on the provider given.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectViewModelFactory(CityFormActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
