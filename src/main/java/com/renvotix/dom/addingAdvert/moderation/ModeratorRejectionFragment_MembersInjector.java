/*
 * Sets the fragment's viewModelFactory field from a provider. injectMembers takes one factory from
 * the provider on every call and hands it to the static injectViewModelFactory. The component also
 * calls that static method directly, with a factory it builds itself.
 */
package com.renvotix.dom.addingAdvert.moderation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeratorRejectionFragment_MembersInjector implements MembersInjector<ModeratorRejectionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ModeratorRejectionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ModeratorRejectionFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ModeratorRejectionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModeratorRejectionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ModeratorRejectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory cannot be private in the fragment, and
    // each call replaces the previous value.
    instance.viewModelFactory = viewModelFactory;
  }
}
