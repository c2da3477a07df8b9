/*
 * A Dagger module that builds the repository from a Retrofit instance supplied by the graph.
 * Without a scope annotation, each injection receives a new repository.
 */
package com.renvotix.dom.search_result_newbuild.di

import com.renvotix.dom.search_result_newbuild.repository.SearchResultNewbuildRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class SearchResultNewbuildRepositoryModule {

    @Provides
    fun provideRepository(retrofit: Retrofit): SearchResultNewbuildRepository {
        return SearchResultNewbuildRepository(retrofit)
    }
}
