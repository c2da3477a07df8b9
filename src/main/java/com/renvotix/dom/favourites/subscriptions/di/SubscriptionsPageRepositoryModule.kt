/*
 * Builds a SubscriptionsRepository by passing an ActiveHistoryDao, DomDataProvider and Retrofit
 * straight to its constructor; nothing is cached, so each provideRepository call returns a new
 * instance.
 */
package com.renvotix.dom.favourites.subscriptions.di

import com.renvotix.core_api.database.ActiveHistoryDao
import com.renvotix.dom.dataProviders.DomDataProvider
import com.renvotix.dom.favourites.subscriptions.repository.SubscriptionsRepository
import retrofit2.Retrofit

class SubscriptionsPageRepositoryModule {

    fun provideRepository(
        activeHistoryDao: ActiveHistoryDao,
        domDataProvider: DomDataProvider,
        retrofit: Retrofit
    ): SubscriptionsRepository {
        return SubscriptionsRepository(activeHistoryDao, domDataProvider, retrofit)
    }
}
