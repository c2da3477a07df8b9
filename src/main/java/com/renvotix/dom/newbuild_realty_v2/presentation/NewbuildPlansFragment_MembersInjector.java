/*
 * Supplies a NewbuildPlansFragment with its ViewModelProvider.Factory. The constructor keeps the
 * provider, and each injectMembers call fetches a factory from it and writes it into the
 * fragment's viewModelFactory field through the static setter.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewbuildPlansFragment_MembersInjector implements MembersInjector<NewbuildPlansFragment> {
  @Override
  public void injectMembers(NewbuildPlansFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewbuildPlansFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(NewbuildPlansFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
