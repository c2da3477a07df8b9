/*
 * Sets the ViewModelProvider.Factory of a VideoInspectMyAdvertActivity, matching the injector for
 * InspectMyAdvertActivity. injectMembers reads the factory from a provider, while create and the
 * static setter serve callers that build injectors or already hold a factory.
 */
package com.renvotix.dom.myAdvertsV2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoInspectMyAdvertActivity_MembersInjector implements MembersInjector<VideoInspectMyAdvertActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VideoInspectMyAdvertActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VideoInspectMyAdvertActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VideoInspectMyAdvertActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoInspectMyAdvertActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VideoInspectMyAdvertActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check, so a null factory passed here is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
