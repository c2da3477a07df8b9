/*
 * Fills two fields of a DefaultVideoFragment: a ViewModelProvider.Factory and a DomVideoMediator,
 * each pulled from its own provider. injectMembers fetches both on every call, setting the view
 * model factory first and the mediator second; the static setters can also be used on their own.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultVideoFragment_MembersInjector implements MembersInjector<DefaultVideoFragment> {
  @Override
  public void injectMembers(DefaultVideoFragment instance) {
    // Each call asks the provider anew, so a non-scoped provider yields a new factory per
    // injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  public static void injectViewModelFactory(DefaultVideoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentMediator(DefaultVideoFragment instance,
      DomVideoMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  public DefaultVideoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
