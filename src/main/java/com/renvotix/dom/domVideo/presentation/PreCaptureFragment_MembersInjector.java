/*
 * Populates a PreCaptureFragment's viewModelFactory and fragmentMediator fields. Two providers
 * given to the constructor are resolved in injectMembers, factory then mediator, and each value is
 * stored through a static setter that assigns the field with no further logic.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreCaptureFragment_MembersInjector implements MembersInjector<PreCaptureFragment> {
  @Override
  public void injectMembers(PreCaptureFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  public static void injectViewModelFactory(PreCaptureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the mediator as given; a null argument is kept as null.
   */
  public static void injectFragmentMediator(PreCaptureFragment instance,
      DomVideoMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  /**
   * Only holds the providers; nothing is fetched until injectMembers runs.
   */
  public PreCaptureFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
