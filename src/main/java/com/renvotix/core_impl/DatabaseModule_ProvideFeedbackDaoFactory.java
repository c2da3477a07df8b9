/*
 * Yields a FeedbackDao by handing the CoreDatabase obtained from the given provider to
 * DatabaseModule.provideFeedbackDao. In the database component, the database provider is shared
 * and memoized, so this DAO is drawn from the same database as the others.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.FeedbackDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFeedbackDaoFactory implements Provider<FeedbackDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideFeedbackDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public FeedbackDao get() {
    // No caching here; each call goes to the module again.
    return provideFeedbackDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFeedbackDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideFeedbackDaoFactory(module, coreDatabaseProvider);
  }

  public static FeedbackDao provideFeedbackDao(DatabaseModule instance,
      CoreDatabase coreDatabase) {
    // A null DAO from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackDao(coreDatabase));
  }
}
