/*
 * Fills the viewModelFactory field of a CaptureFragment from a provider; injectMembers asks the
 * provider for a factory on each call and hands it to the static setter.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureFragment_MembersInjector implements MembersInjector<CaptureFragment> {
  @Override
  public void injectMembers(CaptureFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so a caller can set the field without building an injector.
   */
  public static void injectViewModelFactory(CaptureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CaptureFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
