/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a PlanningFilterFragment.
 * The provider passed to the constructor or to create is stored and asked for a factory each time
 * injectMembers runs. The static injectViewModelFactory does the assignment, so it can also be
 * used with a factory obtained elsewhere.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.planning;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlanningFilterFragment_MembersInjector implements MembersInjector<PlanningFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PlanningFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlanningFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PlanningFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlanningFilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PlanningFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
