/*
 * Supplies a HistoryDao from DatabaseModule.provideHistoryDao, using the CoreDatabase resolved
 * through the given provider. The database component keeps a memoized wrapper around it, so
 * callers of historyDao() get one shared instance.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.HistoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHistoryDaoFactory implements Provider<HistoryDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideHistoryDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public HistoryDao get() {
    // Resolves the database and calls the module anew each time; nothing is stored here.
    return provideHistoryDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHistoryDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideHistoryDaoFactory(module, coreDatabaseProvider);
  }

  public static HistoryDao provideHistoryDao(DatabaseModule instance, CoreDatabase coreDatabase) {
    // A null DAO from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(coreDatabase));
  }
}
