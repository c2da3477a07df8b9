/*
 * Supplies an ActiveHistoryDao by asking the DatabaseModule for it, using a CoreDatabase pulled
 * through the given provider. The database component wraps this factory in SingleCheck, so get
 * normally runs once and reuses that component's single database.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.ActiveHistoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideActiveHistoryDaoFactory implements Provider<ActiveHistoryDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideActiveHistoryDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public ActiveHistoryDao get() {
    // The database is fetched on every call; any caching comes from the provider passed in, not
    // from this class.
    return provideActiveHistoryDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideActiveHistoryDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideActiveHistoryDaoFactory(module, coreDatabaseProvider);
  }

  public static ActiveHistoryDao provideActiveHistoryDao(DatabaseModule instance,
      CoreDatabase coreDatabase) {
    // Static entry point that takes a ready database. A null result from the module throws
    // NullPointerException instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveHistoryDao(coreDatabase));
  }
}
