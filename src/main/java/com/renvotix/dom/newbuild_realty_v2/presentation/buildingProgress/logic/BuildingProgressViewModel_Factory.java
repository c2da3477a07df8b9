/*
 * Builds BuildingProgressViewModel instances by pulling one BuildingProgressRepository and one
 * NotificationSubscriptionRepository from the two stored providers on each get call. The static
 * create method wraps a pair of providers in a new factory. newInstance is the plain constructor
 * call that get delegates to, so a caller that already holds both repositories can skip the
 * providers entirely.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.logic;

import com.renvotix.dom.newbuild_realty_v2.repository.BuildingProgressRepository;
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingProgressViewModel_Factory implements Provider {
  // Asked once per get call; whether each call yields a fresh repository depends only on the
  // provider passed in.
  private final Provider<BuildingProgressRepository> repositoryProvider;

  private final Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider;

  public BuildingProgressViewModel_Factory(Provider<BuildingProgressRepository> repositoryProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public BuildingProgressViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked first and an
    // exception there stops before the subscription provider is touched.
    return newInstance(repositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static BuildingProgressViewModel_Factory create(
      Provider<BuildingProgressRepository> repositoryProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider) {
    return new BuildingProgressViewModel_Factory(repositoryProvider, subscriptionRepositoryProvider);
  }

  public static BuildingProgressViewModel newInstance(BuildingProgressRepository repository,
      NotificationSubscriptionRepository subscriptionRepository) {
    return new BuildingProgressViewModel(repository, subscriptionRepository);
  }
}
