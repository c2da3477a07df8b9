/*
 * Dagger module that provides an unscoped MainPageRepository, built from the graph's Retrofit and
 * ApolloClient, so each injection gets a new instance.
 */
package com.renvotix.dom.main_page.di

import com.apollographql.apollo.ApolloClient
import com.renvotix.dom.main_page.repository.MainPageRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MainPageRepositoryModule {

    @Provides
    fun provideRepository(
        retrofit: Retrofit,
        apolloClient: ApolloClient,
    ) = MainPageRepository(retrofit, apolloClient)
}
