/*
 * Sets the SubscribeViewModel field of a SubscriptionsFragment. injectMembers takes one value from
 * the stored provider and passes it to the static injectSubscribeViewModel, which assigns the
 * field directly.
 */
package com.renvotix.dom.favourites.subscriptions.presentation.view;

import com.renvotix.dom.favourites.subscriptions.viewmodel.SubscribeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<SubscribeViewModel> subscribeViewModelProvider;

  public SubscriptionsFragment_MembersInjector(Provider<SubscribeViewModel> subscribeViewModelProvider) {
    this.subscribeViewModelProvider = subscribeViewModelProvider;
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice replaces
    // the field with whatever the provider returns at that time.
    injectSubscribeViewModel(instance, subscribeViewModelProvider.get());
  }

  public static void injectSubscribeViewModel(SubscriptionsFragment fragment, SubscribeViewModel subscribeViewModel) {
    fragment.subscribeViewModel = subscribeViewModel;
  }

}
