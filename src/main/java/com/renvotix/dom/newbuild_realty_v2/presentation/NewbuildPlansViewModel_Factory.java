/*
 * Creates NewbuildPlansViewModel objects from three providers: a plans repository, a
 * NewbuildPlanDao and a notification subscription repository. get() asks each provider for a value
 * on every call and passes the three to newInstance, which calls the view model constructor.
 * create wraps this class's constructor, and newInstance serves callers that already hold the
 * three dependencies and need no providers.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation;

import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.dom.newbuild_realty_v2.repository.NewbuildPlansRepository;
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository;

import javax.inject.Provider;

public final class NewbuildPlansViewModel_Factory implements Provider<NewbuildPlansViewModel> {
  private final Provider<NewbuildPlansRepository> repositoryProvider;

  private final Provider<NewbuildPlanDao> newbuildPlanDaoProvider;

  private final Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider;

  public NewbuildPlansViewModel_Factory(Provider<NewbuildPlansRepository> repositoryProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.newbuildPlanDaoProvider = newbuildPlanDaoProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public NewbuildPlansViewModel get() {
    // The arguments follow newInstance's parameter order: repository, DAO, then subscription
    // repository. Their types all differ, so swapping two of them would fail to compile rather
    // than silently mix them up. Each call builds a new view model from fresh provider values.
    return newInstance(repositoryProvider.get(), newbuildPlanDaoProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static NewbuildPlansViewModel_Factory create(
      Provider<NewbuildPlansRepository> repositoryProvider,
      Provider<NewbuildPlanDao> newbuildPlanDaoProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider) {
    return new NewbuildPlansViewModel_Factory(repositoryProvider, newbuildPlanDaoProvider, subscriptionRepositoryProvider);
  }

  public static NewbuildPlansViewModel newInstance(NewbuildPlansRepository repository,
      NewbuildPlanDao newbuildPlanDao,
      NotificationSubscriptionRepository subscriptionRepository) {
    return new NewbuildPlansViewModel(repository, newbuildPlanDao, subscriptionRepository);
  }
}
