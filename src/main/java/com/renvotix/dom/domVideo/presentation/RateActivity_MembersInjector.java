/*
 * Supplies a RateActivity with its viewModelFactory: the constructor keeps one provider, and
 * injectMembers fetches from it and assigns the result through the static setter.
 */
package com.renvotix.dom.domVideo.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateActivity_MembersInjector implements MembersInjector<RateActivity> {
  @Override
  public void injectMembers(RateActivity instance) {
    // Resolved per call, so each injection may receive a different factory instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RateActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RateActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
