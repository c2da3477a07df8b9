/*
 * Fills the viewModelFactory field of a GeoFormActivity: injectMembers takes one
 * ViewModelProvider.Factory from the stored provider and passes it to the static setter, which
 * callers holding a factory can also use directly.
 */
package com.renvotix.dom.search_form_v2.presentation.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoFormActivity_MembersInjector implements MembersInjector<GeoFormActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GeoFormActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeoFormActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeoFormActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeoFormActivity instance) {
    // The provider is asked again on every injectMembers call, so whether activities share one
    // factory depends on the provider given.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectViewModelFactory(GeoFormActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
