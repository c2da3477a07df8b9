/*
 * Provides a BuildingProgressRepository built from the injected ApolloClient, with
 * HttpClientModule included alongside. The provider has no scope, so each injection point receives
 * a new repository.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.ApolloClient
import com.renvotix.dom.newbuild_realty_v2.repository.BuildingProgressRepository
import dagger.Module
import dagger.Provides

@StabilityInferred(parameters = 0)
@Module(includes = [HttpClientModule::class])
class BuildingProgressRepositoryModule {

    @Provides
    @JvmName("provideRepository\$newbuild_realty_v2_release")
    internal fun provideRepository(apolloClient: ApolloClient) =
        BuildingProgressRepository(apolloClient)
}
