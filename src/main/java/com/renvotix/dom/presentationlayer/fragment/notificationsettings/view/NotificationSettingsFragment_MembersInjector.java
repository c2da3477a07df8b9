/*
 * Sets the viewModel field of a NotificationSettingsFragment from a provider when injectMembers
 * runs; the static injectViewModel does the same assignment for a view model the caller already
 * has. Nothing is checked for null, and each call replaces the previous value.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.view;

import com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel.NotificationSettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<NotificationSettingsViewModel> viewModelProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<NotificationSettingsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<NotificationSettingsViewModel> viewModelProvider) {
    return new NotificationSettingsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NotificationSettingsFragment instance,
      NotificationSettingsViewModel viewModel) {
    // Direct field write, so viewModel must be visible from this package.
    instance.viewModel = viewModel;
  }
}
