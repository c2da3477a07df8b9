/*
 * Dagger module that builds NewbuildPlansRepository from Retrofit and the ApolloClient, with
 * HttpClientModule included. The provider is public and unscoped, so each injection gets a new
 * repository.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.ApolloClient
import com.renvotix.dom.newbuild_realty_v2.repository.NewbuildPlansRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@StabilityInferred(parameters = 0)
@Module(includes = [HttpClientModule::class])
class NewbuildPlansRepositoryModule {

    @Provides
    fun provideRepository(retrofit: Retrofit, apolloClient: ApolloClient) =
        NewbuildPlansRepository(retrofit, apolloClient)
}
