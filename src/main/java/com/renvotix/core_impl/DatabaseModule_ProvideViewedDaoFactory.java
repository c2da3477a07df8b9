/*
 * Gives a ViewedDao from DatabaseModule.provideViewedDao, using the CoreDatabase obtained through
 * the given provider. The database component wraps it in SingleCheck, so viewedDao() reuses one
 * DAO that shares the component's database with all other DAOs.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.ViewedDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideViewedDaoFactory implements Provider<ViewedDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideViewedDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public ViewedDao get() {
    // Each call resolves the database and builds through the module again; no result is kept here.
    return provideViewedDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideViewedDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideViewedDaoFactory(module, coreDatabaseProvider);
  }

  public static ViewedDao provideViewedDao(DatabaseModule instance, CoreDatabase coreDatabase) {
    // A null DAO from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewedDao(coreDatabase));
  }
}
