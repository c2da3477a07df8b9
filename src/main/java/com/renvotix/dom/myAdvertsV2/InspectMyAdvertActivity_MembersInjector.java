/*
 * Gives an InspectMyAdvertActivity its ViewModelProvider.Factory, read from a provider at
 * injection time. The static create method and the static setter let callers either build an
 * injector or assign a factory directly, as the component does.
 */
package com.renvotix.dom.myAdvertsV2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectMyAdvertActivity_MembersInjector implements MembersInjector<InspectMyAdvertActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InspectMyAdvertActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InspectMyAdvertActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InspectMyAdvertActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InspectMyAdvertActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InspectMyAdvertActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so it must be visible within this package rather than private.
    instance.viewModelFactory = viewModelFactory;
  }
}
