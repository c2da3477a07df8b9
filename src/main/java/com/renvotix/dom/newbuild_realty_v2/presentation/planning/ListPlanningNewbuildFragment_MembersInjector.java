/*
 * Sets the viewModelFactory field of a ListPlanningNewbuildFragment. injectMembers pulls a
 * ViewModelProvider.Factory from the stored provider at call time, not at construction, and passes
 * it to the static injectViewModelFactory for a direct field write. The fragment must already
 * exist, since this type only fills an existing instance and creates nothing.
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
public final class ListPlanningNewbuildFragment_MembersInjector implements MembersInjector<ListPlanningNewbuildFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ListPlanningNewbuildFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ListPlanningNewbuildFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ListPlanningNewbuildFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListPlanningNewbuildFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ListPlanningNewbuildFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
