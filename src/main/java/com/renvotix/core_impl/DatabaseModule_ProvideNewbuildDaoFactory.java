/*
 * Returns a NewbuildDao built by DatabaseModule.provideNewbuildDao from a CoreDatabase supplied
 * lazily by the given provider. The database component memoizes this factory, and its database
 * provider is shared with all other DAO factories.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.NewbuildDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNewbuildDaoFactory implements Provider<NewbuildDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideNewbuildDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public NewbuildDao get() {
    // Every get resolves the database and asks the module again; caching lives outside this class.
    return provideNewbuildDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNewbuildDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideNewbuildDaoFactory(module, coreDatabaseProvider);
  }

  public static NewbuildDao provideNewbuildDao(DatabaseModule instance, CoreDatabase coreDatabase) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewbuildDao(coreDatabase));
  }
}
