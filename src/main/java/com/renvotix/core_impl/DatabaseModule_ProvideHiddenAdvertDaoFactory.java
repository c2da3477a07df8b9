/*
 * Produces a HiddenAdvertDao by passing the CoreDatabase from the given provider to
 * DatabaseModule.provideHiddenAdvertDao. The static provideHiddenAdvertDao can be called directly
 * with a ready database, while get resolves the database lazily first.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.HiddenAdvertDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHiddenAdvertDaoFactory implements Provider<HiddenAdvertDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideHiddenAdvertDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public HiddenAdvertDao get() {
    // The database provider is consulted on every call, and caching is left to the wrapper that
    // holds this factory.
    return provideHiddenAdvertDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHiddenAdvertDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideHiddenAdvertDaoFactory(module, coreDatabaseProvider);
  }

  public static HiddenAdvertDao provideHiddenAdvertDao(DatabaseModule instance,
      CoreDatabase coreDatabase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHiddenAdvertDao(coreDatabase));
  }
}
