/*
 * Builds the Dagger graph for the city and geo form activities, taking Retrofit and Apollo clients
 * from ProvidersFacade.
 */
package com.renvotix.dom.search_form_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.search_form_v2.presentation.view.activity.CityFormActivity
import com.renvotix.dom.search_form_v2.presentation.view.activity.GeoFormActivity
import dagger.Component

/**
 * The repository comes from SearchFormRepositoryModule, built from ProvidersFacade's clients.
 */
@Component(
    dependencies = [
        ProvidersFacade::class
    ],
    modules = [SearchFormRepositoryModule::class]
)
interface GeoFormComponent {
    /**
     * Field-injects the activity; it must run before the activity reads its injected members.
     */
    fun inject(cityFormActivity: CityFormActivity)
    fun inject(geoFormActivity: GeoFormActivity)

    companion object {
        // Each call builds a new component, so injected objects are not shared between components.
        fun create(providersFacade: ProvidersFacade): GeoFormComponent =
            DaggerGeoFormComponent.builder()
                .providersFacade(providersFacade)
                .build()
    }
}
