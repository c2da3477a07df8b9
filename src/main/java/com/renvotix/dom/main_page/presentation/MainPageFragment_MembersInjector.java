/*
 * Fills the view-model field of a MainPageFragment from a Provider. It works either through
 * injectMembers or by calling the static injectViewModel directly with an instance already in
 * hand.
 */
package com.renvotix.dom.main_page.presentation;

import com.renvotix.dom.main_page.viewmodel.MainPageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  private final Provider<MainPageViewModel> viewModelProvider;

  public MainPageFragment_MembersInjector(Provider<MainPageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MainPageFragment> create(Provider<MainPageViewModel> viewModelProvider) {
    return new MainPageFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MainPageFragment instance) {
    // The provider is asked on every call, so each injection takes whatever the provider hands out
    // at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MainPageFragment instance, MainPageViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
