/*
 * Assigns a view model factory and a DomVideoMediator to a LocationPickerFragment. The constructor
 * stores two providers; injectMembers resolves each one at call time, factory first, and writes
 * the results through static setters that reach the fragment's fields directly.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPickerFragment_MembersInjector implements MembersInjector<LocationPickerFragment> {
  @Override
  public void injectMembers(LocationPickerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  public static void injectViewModelFactory(LocationPickerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be called without an injector instance to set only the mediator.
   */
  public static void injectFragmentMediator(LocationPickerFragment instance,
      DomVideoMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  /**
   * Neither provider is invoked here; the first get happens in injectMembers.
   */
  public LocationPickerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
