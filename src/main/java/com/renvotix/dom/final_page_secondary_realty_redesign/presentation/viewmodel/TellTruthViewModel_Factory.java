/*
 * Builds TellTruthViewModel from a CacheDao and the secondary realty repository supplied by
 * Providers. get() reads both providers and forwards them to newInstance, so each call builds a
 * new view model. create() only stores the providers, and newInstance builds the view model
 * directly from dependencies the caller already holds.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel;

import com.renvotix.core_api.database.CacheDao;
import com.renvotix.dom.final_page_secondary_realty_redesign.repository.FinalPageSecondaryRealtyRepository;

import javax.inject.Provider;

public final class TellTruthViewModel_Factory implements Provider<TellTruthViewModel> {

    private final Provider<CacheDao> cacheDaoProvider;
    private final Provider<FinalPageSecondaryRealtyRepository> repositoryProvider;

    public TellTruthViewModel_Factory(Provider<CacheDao> cacheDaoProvider, Provider<FinalPageSecondaryRealtyRepository> repositoryProvider) {
        this.cacheDaoProvider = cacheDaoProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TellTruthViewModel get() {
        // Both providers are read anew per call; shared instances depend on their scopes.
        return newInstance(cacheDaoProvider.get(), repositoryProvider.get());
    }

    public static TellTruthViewModel_Factory create(
            Provider<CacheDao> cacheDaoProvider,
            Provider<FinalPageSecondaryRealtyRepository> repositoryProvider) {
        return new TellTruthViewModel_Factory(cacheDaoProvider, repositoryProvider);
    }

    public static TellTruthViewModel newInstance(
            CacheDao cacheDao, FinalPageSecondaryRealtyRepository repository) {
        return new TellTruthViewModel(cacheDao, repository);
    }
}
