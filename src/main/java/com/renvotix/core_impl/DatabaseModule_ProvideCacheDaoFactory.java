/*
 * Turns a CoreDatabase into a CacheDao through DatabaseModule.provideCacheDao. The database comes
 * from a provider so it is resolved lazily, and the database component memoizes this factory so
 * one CacheDao is reused.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.CacheDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCacheDaoFactory implements Provider<CacheDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideCacheDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public CacheDao get() {
    // Each call asks the provider for the database again and builds a fresh DAO through the
    // module.
    return provideCacheDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCacheDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideCacheDaoFactory(module, coreDatabaseProvider);
  }

  public static CacheDao provideCacheDao(DatabaseModule instance, CoreDatabase coreDatabase) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDao(coreDatabase));
  }
}
