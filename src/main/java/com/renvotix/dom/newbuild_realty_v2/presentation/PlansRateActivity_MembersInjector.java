/*
 * Injects a ViewModelProvider.Factory into a PlansRateActivity. Each injectMembers call takes a
 * factory from the stored provider and assigns it to the activity's viewModelFactory field through
 * the static setter, which callers can also use directly.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlansRateActivity_MembersInjector implements MembersInjector<PlansRateActivity> {
  @Override
  public void injectMembers(PlansRateActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PlansRateActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(PlansRateActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
