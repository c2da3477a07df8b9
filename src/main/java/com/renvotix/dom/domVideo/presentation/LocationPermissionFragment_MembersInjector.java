/*
 * Sets the viewModelFactory and fragmentMediator fields of a LocationPermissionFragment from two
 * providers held since construction. injectMembers reads the factory provider, then the mediator
 * provider, and passes each value to a static setter that assigns the field directly.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPermissionFragment_MembersInjector implements MembersInjector<LocationPermissionFragment> {
  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  public static void injectViewModelFactory(LocationPermissionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentMediator(LocationPermissionFragment instance,
      DomVideoMediator fragmentMediator) {
    // A null passed here is stored as is, leaving the field null.
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  /**
   * Both providers are kept unresolved here; values are only fetched inside injectMembers.
   */
  public LocationPermissionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
