/*
 * Supplies SearchFormRepository to the geo form graph.
 */
package com.renvotix.dom.search_form_v2.di

import com.apollographql.apollo.ApolloClient
import com.renvotix.dom.search_form_v2.repository.SearchFormRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SearchFormRepositoryModule {
    /**
     * Unscoped, so each injection request constructs a new SearchFormRepository from the provided
     * clients.
     */
    @Provides
    fun provideRepository(
        retrofit: Retrofit,
        apolloClient: ApolloClient
    ) = SearchFormRepository(retrofit, apolloClient)
}
