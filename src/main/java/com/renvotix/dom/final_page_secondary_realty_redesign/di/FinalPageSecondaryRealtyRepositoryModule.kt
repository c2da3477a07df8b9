/*
 * Builds a new FinalPageSecondaryRealtyRepository on every injection, because the provider has no
 * scope annotation. The Retrofit instance and both DAOs come from the component's dependencies.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.di

import com.renvotix.core_api.database.CacheDao
import com.renvotix.core_api.database.SecondaryRealtyDao
import com.renvotix.dom.final_page_secondary_realty_redesign.repository.FinalPageSecondaryRealtyRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class FinalPageSecondaryRealtyRepositoryModule {

    @Provides
    fun provideRepository(retrofit: Retrofit, secondaryRealtyDao: SecondaryRealtyDao,
                          cacheDao: CacheDao) = FinalPageSecondaryRealtyRepository(retrofit, secondaryRealtyDao, cacheDao)
}
