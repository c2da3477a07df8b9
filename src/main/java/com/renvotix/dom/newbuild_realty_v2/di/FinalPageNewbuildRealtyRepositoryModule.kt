/*
 * Dagger module that builds FinalPageNewbuildRepository from Retrofit, the ApolloClient and three
 * database DAOs, with HttpClientModule included alongside. The provider has no scope, so every
 * injection builds a new repository, and all five arguments must be bound in the using component's
 * graph.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.apollographql.apollo.ApolloClient
import com.renvotix.core_api.database.FeedbackDao
import com.renvotix.core_api.database.NewbuildDao
import com.renvotix.core_api.database.ViewedDao
import com.renvotix.dom.newbuild_realty_v2.repository.FinalPageNewbuildRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [HttpClientModule::class])
class FinalPageNewbuildRealtyRepositoryModule {

    @Provides
    @JvmName("provideRepository\$newbuild_realty_v2_release")
    internal fun provideRepository(
        retrofit: Retrofit,
        newbuildDao: NewbuildDao,
        feedbackDao: FeedbackDao,
        viewedDao: ViewedDao,
        apolloClient: ApolloClient
    ) = FinalPageNewbuildRepository(retrofit, newbuildDao, feedbackDao, viewedDao, apolloClient)
}
