/*
 * Fills the viewModelFactory field of a NewbuildSupportActivity. injectMembers asks the held
 * provider for a ViewModelProvider.Factory and forwards it to the static injectViewModelFactory,
 * whose single field write is the only effect on the activity. create returns the same kind of
 * injector, typed as MembersInjector of NewbuildSupportActivity.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.support;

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
public final class NewbuildSupportActivity_MembersInjector implements MembersInjector<NewbuildSupportActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewbuildSupportActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewbuildSupportActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewbuildSupportActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewbuildSupportActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewbuildSupportActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
