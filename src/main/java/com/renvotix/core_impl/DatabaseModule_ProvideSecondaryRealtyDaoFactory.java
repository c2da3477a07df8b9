/*
 * Produces a SecondaryRealtyDao through DatabaseModule.provideSecondaryRealtyDao, with the
 * CoreDatabase fetched lazily from the given provider. The database component memoizes this
 * factory with SingleCheck, so secondaryRealtyDao() reuses one DAO over the component's single
 * database after the first request.
 */
package com.renvotix.core_impl;

import com.renvotix.core_api.database.SecondaryRealtyDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSecondaryRealtyDaoFactory implements Provider<SecondaryRealtyDao> {
  private final DatabaseModule module;

  private final Provider<CoreDatabase> coreDatabaseProvider;

  public DatabaseModule_ProvideSecondaryRealtyDaoFactory(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    this.module = module;
    this.coreDatabaseProvider = coreDatabaseProvider;
  }

  @Override
  public SecondaryRealtyDao get() {
    // Nothing is stored here; each call resolves the database and asks the module again.
    return provideSecondaryRealtyDao(module, coreDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSecondaryRealtyDaoFactory create(DatabaseModule module,
      Provider<CoreDatabase> coreDatabaseProvider) {
    return new DatabaseModule_ProvideSecondaryRealtyDaoFactory(module, coreDatabaseProvider);
  }

  public static SecondaryRealtyDao provideSecondaryRealtyDao(DatabaseModule instance,
      CoreDatabase coreDatabase) {
    // Throws NullPointerException if the module returns null for this DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideSecondaryRealtyDao(coreDatabase));
  }
}
