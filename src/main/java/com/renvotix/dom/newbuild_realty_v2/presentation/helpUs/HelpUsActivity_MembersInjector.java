/*
 * Sets the viewModelFactory field on a HelpUsActivity. injectMembers asks the stored provider for
 * a ViewModelProvider.Factory each time it runs and passes it to the static
 * injectViewModelFactory, which writes the field directly. Calling injectMembers twice replaces
 * the first factory with a second one fetched from the provider.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.helpUs;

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
public final class HelpUsActivity_MembersInjector implements MembersInjector<HelpUsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HelpUsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpUsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HelpUsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpUsActivity instance) {
    // Nothing is cached here, so the provider is queried once per injected activity.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HelpUsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
