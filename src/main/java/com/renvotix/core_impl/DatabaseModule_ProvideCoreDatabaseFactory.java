/*
 * Creates the CoreDatabase from the app Context through DatabaseModule.provideCoreDatabase. Every
 * DAO factory depends on this one. The database component memoizes it so all DAOs share a single
 * database.
 */
package com.renvotix.core_impl;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCoreDatabaseFactory implements Provider<CoreDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideCoreDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreDatabase get() {
    // The Context is resolved only when the database is requested, so a missing Context surfaces
    // here rather than when the component is built.
    return provideCoreDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideCoreDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideCoreDatabaseFactory(module, contextProvider);
  }

  public static CoreDatabase provideCoreDatabase(DatabaseModule instance, Context context) {
    // Throws NullPointerException if the module returns null for the database.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreDatabase(context));
  }
}
