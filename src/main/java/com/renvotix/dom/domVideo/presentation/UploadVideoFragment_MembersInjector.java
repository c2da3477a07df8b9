/*
 * Injects an UploadVideoFragment with a ViewModelProvider.Factory and a DomVideoMediator.
 * injectMembers draws one value from each stored provider and passes it to the matching static
 * setter, view model factory first, mediator second; the setters only assign fields.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoFragment_MembersInjector implements MembersInjector<UploadVideoFragment> {
  @Override
  public void injectMembers(UploadVideoFragment instance) {
    // If this provider throws, the mediator is not set, since it is fetched afterwards.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  public static void injectViewModelFactory(UploadVideoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentMediator(UploadVideoFragment instance,
      DomVideoMediator fragmentMediator) {
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  /**
   * Keeps the providers unresolved until injection.
   */
  public UploadVideoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
