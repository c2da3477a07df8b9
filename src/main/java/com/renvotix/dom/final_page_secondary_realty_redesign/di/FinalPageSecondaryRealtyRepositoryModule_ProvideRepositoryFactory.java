/*
 * A Provider for the repository. It keeps the module and three dependency providers, and on each
 * get it pulls Retrofit, SecondaryRealtyDao and CacheDao and passes them to the module's
 * provideRepository. The static provideRepository rejects a null result. In the component this
 * provider is wrapped in DoubleCheck, so get runs once per component.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.di;

import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.database.SecondaryRealtyDao;
import com.renvotix.dom.final_page_secondary_realty_redesign.repository.FinalPageSecondaryRealtyRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * FinalPageSecondaryRealtyRepository Factory
 */
public final class FinalPageSecondaryRealtyRepositoryModule_ProvideRepositoryFactory implements Provider<FinalPageSecondaryRealtyRepository> {
    private final FinalPageSecondaryRealtyRepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider;

    private final Provider<CacheDao> cacheDaoProvider;

    public FinalPageSecondaryRealtyRepositoryModule_ProvideRepositoryFactory(FinalPageSecondaryRealtyRepositoryModule module, Provider<Retrofit> retrofitProvider, Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider, Provider<CacheDao> cacheDaoProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.secondaryRealtyDaoProvider = secondaryRealtyDaoProvider;
        this.cacheDaoProvider = cacheDaoProvider;
    }

    @Override
    public FinalPageSecondaryRealtyRepository get() {
        // The dependencies are fetched in argument order: Retrofit, then the secondary realty DAO,
        // then the cache DAO. A null from any facade getter throws before the module is reached.
        return provideRepository(module, retrofitProvider.get(), secondaryRealtyDaoProvider.get(), cacheDaoProvider.get());
    }

    public static FinalPageSecondaryRealtyRepositoryModule_ProvideRepositoryFactory create(FinalPageSecondaryRealtyRepositoryModule module, Provider<Retrofit> retrofitProvider, Provider<SecondaryRealtyDao> secondaryRealtyDaoProvider, Provider<CacheDao> cacheDaoProvider) {
        return new FinalPageSecondaryRealtyRepositoryModule_ProvideRepositoryFactory(module, retrofitProvider, secondaryRealtyDaoProvider, cacheDaoProvider);
    }

    public static FinalPageSecondaryRealtyRepository provideRepository(FinalPageSecondaryRealtyRepositoryModule instance, Retrofit retrofit, SecondaryRealtyDao secondaryRealtyDao, CacheDao cacheDao) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(retrofit, secondaryRealtyDao, cacheDao));
    }
}
