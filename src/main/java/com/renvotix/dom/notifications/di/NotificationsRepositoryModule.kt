/*
 * Dagger module that builds a NotificationsRepository from Retrofit. Being unscoped, it creates a
 * new repository for each injection.
 */
package com.renvotix.dom.notifications.di

import com.renvotix.dom.notifications.data.repository.NotificationsRepository

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class NotificationsRepositoryModule {

    @Provides
    fun provideRepository(retrofit: Retrofit): NotificationsRepository =
        NotificationsRepository(retrofit)
}
