/*
 * Builds FinalPageSecondaryRealtyViewModel from a repository and an Apollo GraphQL client supplied
 * by Providers. get() takes one value from each provider and passes it to newInstance, so every
 * get() builds a new view model. create() only stores the providers, and newInstance lets callers
 * that already hold both dependencies build the view model directly.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.viewmodel;

import com.apollographql.apollo.ApolloClient;
import com.renvotix.dom.final_page_secondary_realty_redesign.repository.FinalPageSecondaryRealtyRepository;

import javax.inject.Provider;

public final class FinalPageSecondaryRealtyViewModel_Factory implements Provider<FinalPageSecondaryRealtyViewModel> {

    private final Provider<FinalPageSecondaryRealtyRepository> repositoryProvider;
    private final Provider<ApolloClient> apolloClientProvider;

    public FinalPageSecondaryRealtyViewModel_Factory(Provider<FinalPageSecondaryRealtyRepository> repositoryProvider, Provider<ApolloClient> apolloClientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public FinalPageSecondaryRealtyViewModel get() {
        // Providers are read on every call, so two view models share a repository or client only
        // if those providers are scoped.
        return newInstance(repositoryProvider.get(), apolloClientProvider.get());
    }

    public static FinalPageSecondaryRealtyViewModel_Factory create(
            Provider<FinalPageSecondaryRealtyRepository> repositoryProvider,
            Provider<ApolloClient> apolloClientProvider) {
        return new FinalPageSecondaryRealtyViewModel_Factory(repositoryProvider, apolloClientProvider);
    }

    public static FinalPageSecondaryRealtyViewModel newInstance(
            FinalPageSecondaryRealtyRepository repository, ApolloClient apolloClient) {
        return new FinalPageSecondaryRealtyViewModel(repository, apolloClient);
    }
}
