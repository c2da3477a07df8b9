/*
 * Builds the database side of the object graph. A Builder collects the AppProvider, then the
 * component wires a chain in which the app Context feeds one CoreDatabase, and that database feeds
 * nine DAO providers. Every provider except the Context one is memoized with SingleCheck. Within
 * one component, all DAOs therefore come from the same database, and each accessor returns a
 * reused DAO after its first call. Callers must go through builder(), set appProvider and call
 * build before asking for any DAO.
 */
package com.renvotix.core_impl;

import android.content.Context;

import com.renvotix.core_api.database.ActiveHistoryDao;
import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.database.FeedbackDao;
import com.renvotix.core_api.database.HiddenAdvertDao;
import com.renvotix.core_api.database.HistoryDao;
import com.renvotix.core_api.database.NewbuildDao;
import com.renvotix.core_api.database.NewbuildPlanDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.core_api.database.ViewedDao;
import com.renvotix.core_api.mediators.AppProvider;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerDatabaseComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the wired providers for one component; each DAO accessor only delegates to its memoized
   * provider.
   */
  private static final class DatabaseComponentImpl implements DatabaseComponent {
    private final DatabaseComponentImpl databaseComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<CoreDatabase> provideCoreDatabaseProvider;

    private Provider<NewbuildDao> provideNewbuildDaoProvider;

    private Provider<NewbuildPlanDao> provideNewbuildPlanDaoProvider;

    private Provider<SecondaryRealtyDao> provideSecondaryRealtyDaoProvider;

    private Provider<CacheDao> provideCacheDaoProvider;

    private Provider<ViewedDao> provideViewedDaoProvider;

    private Provider<ActiveHistoryDao> provideActiveHistoryDaoProvider;

    private Provider<HistoryDao> provideHistoryDaoProvider;

    private Provider<FeedbackDao> provideFeedbackDaoProvider;

    private Provider<HiddenAdvertDao> provideHiddenAdvertDaoProvider;

    private DatabaseComponentImpl(DatabaseModule databaseModuleParam,
        AppProvider appProviderParam) {

      initialize(databaseModuleParam, appProviderParam);

    }

    /**
     * Assignment order matters because each factory stores the provider field's value at the
     * moment it is created. The Context provider must exist before the database factory captures
     * it, and the database provider must exist before any DAO factory captures it. A null captured
     * here would only fail later, at get time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DatabaseModule databaseModuleParam,
        final AppProvider appProviderParam) {
      this.provideContextProvider = new ProvideContextProvider(appProviderParam);
      // SingleCheck memoizes without locking. Every DAO below normally shares this one
      // CoreDatabase, and the Context is read only on the first database request.
      this.provideCoreDatabaseProvider = SingleCheck
          .provider(DatabaseModule_ProvideCoreDatabaseFactory.create(databaseModuleParam, provideContextProvider));
      // Each DAO provider is memoized as well, so repeated calls such as secondaryRealtyDao()
      // return the same object.
      this.provideSecondaryRealtyDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideSecondaryRealtyDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideNewbuildPlanDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideNewbuildPlanDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideNewbuildDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideNewbuildDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideHistoryDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideHistoryDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideCacheDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideCacheDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideViewedDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideViewedDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideActiveHistoryDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideActiveHistoryDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideFeedbackDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideFeedbackDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
      this.provideHiddenAdvertDaoProvider = SingleCheck
          .provider(DatabaseModule_ProvideHiddenAdvertDaoFactory.create(databaseModuleParam, provideCoreDatabaseProvider));
    }

    @Override
    public SecondaryRealtyDao secondaryRealtyDao() {
      return provideSecondaryRealtyDaoProvider.get();
    }

    @Override
    public NewbuildPlanDao newbuildPlanDao() {
      return provideNewbuildPlanDaoProvider.get();
    }

    @Override
    public NewbuildDao newbuildDao() {
      return provideNewbuildDaoProvider.get();
    }

    @Override
    public HistoryDao historyDao() {
      return provideHistoryDaoProvider.get();
    }

    @Override
    public CacheDao cacheDao() {
      return provideCacheDaoProvider.get();
    }

    @Override
    public ViewedDao viewedDao() {
      return provideViewedDaoProvider.get();
    }

    @Override
    public ActiveHistoryDao activeHistoryDao() {
      return provideActiveHistoryDaoProvider.get();
    }

    @Override
    public FeedbackDao feedbackDao() {
      return provideFeedbackDaoProvider.get();
    }

    @Override
    public HiddenAdvertDao hiddenAdvertDao() {
      return provideHiddenAdvertDaoProvider.get();
    }

    /**
     * Adapts AppProvider to a Provider of Context without caching; each get asks the AppProvider
     * again.
     */
    private static final class ProvideContextProvider implements Provider<Context> {
      private final AppProvider appProvider;

      ProvideContextProvider(AppProvider appProviderParam) {
        this.appProvider = appProviderParam;
      }

      @Override
      public Context get() {
        // A null Context from the AppProvider throws NullPointerException here, at the first
        // database request rather than at build time.
        return Preconditions.checkNotNullFromComponent(appProvider.provideContext());
      }
    }
  }

  /**
   * Only appProvider can be set. databaseModule has no setter, so build always supplies a default
   * DatabaseModule.
   */
  public static final class Builder {
    private DatabaseModule databaseModule;

    private AppProvider appProvider;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException; calling it twice keeps the last value.
     */
    public Builder appProvider(AppProvider appProviderParam) {
      this.appProvider = Preconditions.checkNotNull(appProviderParam);
      return this;
    }

    public DatabaseComponent build() {
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Throws IllegalStateException if appProvider was never set, so a component cannot be built
      // without a Context source.
      Preconditions.checkBuilderRequirement(appProvider, AppProvider.class);
      return new DatabaseComponentImpl(databaseModule, appProvider);
    }
  }
}
