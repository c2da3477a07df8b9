/*
 * Gives the graph a DomVideoRepository built from the Retrofit and ApolloClient that the graph
 * supplies.
 */
package com.renvotix.dom.domVideo.di

import com.apollographql.apollo.ApolloClient
import com.renvotix.dom.domVideo.repository.DomVideoRepository

import dagger.Module
import dagger.Provides
import dagger.Reusable

import retrofit2.Retrofit

@Module
internal class DomVideoRepositoryModule {

    @Provides
    @Reusable
    fun provideRepository(
        retrofit: Retrofit,
        apolloClient: ApolloClient
    ): DomVideoRepository {
        return DomVideoRepository(retrofit, apolloClient)
    }
}
