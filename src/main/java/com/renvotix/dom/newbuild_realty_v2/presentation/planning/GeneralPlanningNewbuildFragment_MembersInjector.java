/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of a
 * GeneralPlanningNewbuildFragment. injectMembers gets the factory from the provider held since
 * construction and delegates to the static injectViewModelFactory, which only assigns the field.
 * The static form lets a caller that already has a factory set it without going through a
 * provider.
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
public final class GeneralPlanningNewbuildFragment_MembersInjector implements MembersInjector<GeneralPlanningNewbuildFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GeneralPlanningNewbuildFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeneralPlanningNewbuildFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeneralPlanningNewbuildFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeneralPlanningNewbuildFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GeneralPlanningNewbuildFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
