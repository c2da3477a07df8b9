/*
 * Fills the viewModelFactory field of a BuildingProgressActivity with a ViewModelProvider.Factory
 * taken from the stored provider. injectMembers fetches a factory on every call and hands it to
 * the static injectViewModelFactory. That method does the plain field write and can also be called
 * directly with a factory already in hand.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity;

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
public final class BuildingProgressActivity_MembersInjector implements MembersInjector<BuildingProgressActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BuildingProgressActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BuildingProgressActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BuildingProgressActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BuildingProgressActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BuildingProgressActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment that overwrites any factory already present; it compiles only because the
    // field is not private.
    instance.viewModelFactory = viewModelFactory;
  }
}
