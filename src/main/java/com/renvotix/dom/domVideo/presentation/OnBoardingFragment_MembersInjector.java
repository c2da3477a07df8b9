/*
 * Injects a ViewModelProvider.Factory and a DomVideoMediator into an OnBoardingFragment. Both
 * providers are stored at construction and resolved only in injectMembers, which sets the view
 * model factory before the mediator via the two static setters.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // A fresh get per injection: injecting the same fragment twice overwrites both fields with
    // whatever the providers return then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  public static void injectViewModelFactory(OnBoardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentMediator(OnBoardingFragment instance,
      DomVideoMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Source of the mediator handed to the fragment.
   */
  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  public OnBoardingFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
