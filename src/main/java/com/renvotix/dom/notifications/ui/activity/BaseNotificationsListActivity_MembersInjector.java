/*
 * Dagger members injector that fills the activity's viewModelFactory field. injectMembers asks the
 * provider for a factory on every call, so each injection gets whatever the provider returns at
 * that moment. The static injectViewModelFactory writes the field directly and needs no injector
 * instance.
 */
package com.renvotix.dom.notifications.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNotificationsListActivity_MembersInjector implements MembersInjector<BaseNotificationsListActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseNotificationsListActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseNotificationsListActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseNotificationsListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseNotificationsListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseNotificationsListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This direct field write requires viewModelFactory to be visible to this class, so the field
    // cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
