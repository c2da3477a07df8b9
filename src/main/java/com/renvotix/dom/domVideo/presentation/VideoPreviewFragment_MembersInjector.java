/*
 * Sets the viewModelFactory and fragmentMediator fields of a VideoPreviewFragment. The constructor
 * stores one provider per field; injectMembers calls get on each and hands the values to static
 * setters that assign them directly, in the order factory then mediator.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.renvotix.core_api.mediators.DomVideoMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
  @Override
  public void injectMembers(VideoPreviewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentMediator(instance, fragmentMediatorProvider.get());
  }

  /**
   * Assigns without checks, overwriting any factory the fragment already holds.
   */
  public static void injectViewModelFactory(VideoPreviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentMediator(VideoPreviewFragment instance,
      DomVideoMediator fragmentMediator) {
    // The fragment field must be reachable from this package for this assignment to compile.
    instance.fragmentMediator = fragmentMediator;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DomVideoMediator> fragmentMediatorProvider;

  public VideoPreviewFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DomVideoMediator> fragmentMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentMediatorProvider = fragmentMediatorProvider;
  }
}
