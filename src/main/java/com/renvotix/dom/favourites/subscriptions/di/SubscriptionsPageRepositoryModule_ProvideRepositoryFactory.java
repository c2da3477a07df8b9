/*
 * Builds a SubscriptionsRepository for the dependency graph. Each get call resolves the DAO, data
 * provider and Retrofit providers, then hands the values to the static provideRepository. That
 * method calls the module's method and rejects a null result. create is a static shortcut for the
 * constructor, and the static provideRepository lets callers that already hold the three values
 * skip the providers.
 */
package com.renvotix.dom.favourites.subscriptions.di;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.favourites.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubscriptionsPageRepositoryModule_ProvideRepositoryFactory implements Provider {
  private final SubscriptionsPageRepositoryModule module;

  private final Provider<ActiveHistoryDao> activeHistoryDaoProvider;

  private final Provider<DomDataProvider> domDataProvider;

  private final Provider<Retrofit> retrofitProvider;

  public SubscriptionsPageRepositoryModule_ProvideRepositoryFactory(SubscriptionsPageRepositoryModule module,
      Provider<ActiveHistoryDao> activeHistoryDaoProvider,
      Provider<DomDataProvider> domDataProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.activeHistoryDaoProvider = activeHistoryDaoProvider;
    this.domDataProvider = domDataProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return provideRepository(module, activeHistoryDaoProvider.get(), domDataProvider.get(), retrofitProvider.get());
  }

  public static SubscriptionsPageRepositoryModule_ProvideRepositoryFactory create(SubscriptionsPageRepositoryModule module,
      Provider<ActiveHistoryDao> activeHistoryDaoProvider,
      Provider<DomDataProvider> domDataProvider, Provider<Retrofit> retrofitProvider) {
    return new SubscriptionsPageRepositoryModule_ProvideRepositoryFactory(module, activeHistoryDaoProvider, domDataProvider, retrofitProvider);
  }

  public static SubscriptionsRepository provideRepository(SubscriptionsPageRepositoryModule instance,
      ActiveHistoryDao activeHistoryDao, DomDataProvider domDataProvider, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(activeHistoryDao, domDataProvider, retrofit));
  }
}
