/*
 * Wires a SuccessfullySentFragment with a view model factory and a DomVideoMediator. The two
 * providers passed to the constructor are read only when injectMembers runs, in a fixed order,
 * factory first, and each result goes to a static setter that writes the fragment field directly.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessfullySentFragment_MembersInjector implements MembersInjector<SuccessfullySentFragment> {
  @Override
  public void injectMembers(SuccessfullySentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  public static void injectViewModelFactory(SuccessfullySentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Usable alone to replace just the mediator on an existing fragment.
   */
  public static void injectFragmentMediator(SuccessfullySentFragment instance,
      DomVideoMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Paired with the factory provider; both are final and set once.
   */
  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  public SuccessfullySentFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
