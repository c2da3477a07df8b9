/*
 * Builds FinalPageNewbuildViewModel objects from two repository providers. get() pulls a value
 * from each provider on every call and hands both to newInstance, which calls the view model's
 * constructor. create is a static shortcut for this class's constructor, and newInstance lets
 * callers that already hold both repositories skip the providers.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation;

import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository;
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository;

import javax.inject.Provider;

public final class FinalPageNewbuildViewModel_Factory implements Provider<FinalPageNewbuildViewModel> {
  private final Provider<FinalPageNewbuildRepository> repositoryProvider;

  private final Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider;

  public FinalPageNewbuildViewModel_Factory(
      Provider<FinalPageNewbuildRepository> repositoryProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public FinalPageNewbuildViewModel get() {
    // Because the providers are queried on each call, two calls give two separate view models,
    // each holding whatever repositories the providers return at that moment.
    return newInstance(repositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static FinalPageNewbuildViewModel_Factory create(
      Provider<FinalPageNewbuildRepository> repositoryProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider) {
    return new FinalPageNewbuildViewModel_Factory(repositoryProvider, subscriptionRepositoryProvider);
  }

  public static FinalPageNewbuildViewModel newInstance(FinalPageNewbuildRepository repository,
      NotificationSubscriptionRepository subscriptionRepository) {
    return new FinalPageNewbuildViewModel(repository, subscriptionRepository);
  }
}
