/*
 * Dagger module that builds the secondary-realty repository from the Retrofit instance reached
 * through the component's dependencies.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.di

import com.renvotix.dom.search_result_secondary_realty_v2.repository.SearchResultSecondaryRealtyRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class SearchResultSecondaryRealtyRepositoryModule {

    /**
     * No scope annotation, so every injection gets a new repository.
     */
    @Provides
    fun provideRepository(retrofit: Retrofit): SearchResultSecondaryRealtyRepository {
        return SearchResultSecondaryRealtyRepository(retrofit)
    }

}
