/*
 * A Dagger component whose only dependency is ProvidersFacade. create builds it from that facade,
 * and inject fills the injectable members of a SearchFormV3Activity, so the activity needs a
 * ProvidersFacade before it calls inject.
 */
package com.renvotix.dom.presentationlayer.activity.searchform.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.presentationlayer.activity.searchform.SearchFormV3Activity
import dagger.Component

@Component(
    dependencies = [ProvidersFacade::class],
)
interface SearchFormV3ActivityComponent {

    fun inject(searchFormV3Activity: SearchFormV3Activity)

    companion object {
        fun create(
            providersFacade: ProvidersFacade,
        ): SearchFormV3ActivityComponent {
            return DaggerSearchFormV3ActivityComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
