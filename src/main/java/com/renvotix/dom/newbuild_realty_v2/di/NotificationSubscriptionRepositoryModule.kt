/*
 * Dagger module that provides a NotificationSubscriptionRepository built from the injected
 * Retrofit instance, with HttpClientModule included. The provider is unscoped, so each injection
 * point receives its own repository.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.dom.newbuild_realty_v2.repository.NotificationSubscriptionRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@StabilityInferred(parameters = 0)
@Module(includes = [HttpClientModule::class])
class NotificationSubscriptionRepositoryModule {

    @Provides
    @JvmName("provideRepository\$newbuild_realty_v2_release")
    internal fun provideRepository(retrofit: Retrofit): NotificationSubscriptionRepository {
        return NotificationSubscriptionRepository(retrofit)
    }
}
