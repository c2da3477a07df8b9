/*
 * Builds the activity-level component from an existing ProvidersFacade, so MainActivity and
 * NoInternetActivity are injected from the same providers.
 */
package com.renvotix.dom

import com.renvotix.core_api.mediators.ProvidersFacade

interface MainActivityComponent {

    fun inject(mainActivity: MainActivity)
    fun inject(noInternetActivity: NoInternetActivity)

    companion object {
        fun create(
            providersFacade: ProvidersFacade,
        ): MainActivityComponent {
            return DaggerMainActivityComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
