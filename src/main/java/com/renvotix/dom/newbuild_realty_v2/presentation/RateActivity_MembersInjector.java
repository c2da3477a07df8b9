/*
 * Gives a RateActivity its ViewModelProvider.Factory. injectMembers fetches one from the provider
 * kept by the constructor and writes it into the activity's viewModelFactory field through
 * injectViewModelFactory.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateActivity_MembersInjector implements MembersInjector<RateActivity> {
  @Override
  public void injectMembers(RateActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RateActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(RateActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
