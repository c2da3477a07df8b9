/*
 * Builds a NewbuildPlanDao by passing the CoreDatabase from the given provider into
 * DatabaseModule.provideNewbuildPlanDao. The database component holds it behind SingleCheck, so
 * newbuildPlanDao() normally returns one reused DAO backed by the shared database.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.NewbuildPlanDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNewbuildPlanDaoFactory implements Provider<NewbuildPlanDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideNewbuildPlanDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public NewbuildPlanDao get() {
    // Resolves the database on each call instead of keeping it, so a memoized provider passed in
    // decides which database is used.
    return provideNewbuildPlanDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNewbuildPlanDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideNewbuildPlanDaoFactory(module, coreDatabaseProvider);
  }

  public static NewbuildPlanDao provideNewbuildPlanDao(DatabaseModule instance,
      CoreDatabase coreDatabase) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewbuildPlanDao(coreDatabase));
  }
}
