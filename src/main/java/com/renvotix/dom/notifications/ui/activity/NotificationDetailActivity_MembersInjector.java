/*
 * Dagger members injector for the detail activity that sets its viewModelFactory field. Each
 * injectMembers call takes a fresh value from the provider. The static create and
 * injectViewModelFactory let callers build the injector, or set the field, without holding a
 * provider.
 */
package com.renvotix.dom.notifications.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailActivity_MembersInjector implements MembersInjector<NotificationDetailActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationDetailActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationDetailActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationDetailActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationDetailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NotificationDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigning the field directly means it must not be private in NotificationDetailActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
