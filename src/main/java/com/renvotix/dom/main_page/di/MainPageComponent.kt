/*
 * Dagger component whose dependencies all come from ProvidersFacade; create builds it through the
 * generated DaggerMainPageComponent, and inject fills MainPageFragment's injected fields.
 */
package com.renvotix.dom.main_page.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.main_page.presentation.MainPageFragment
import dagger.Component

@Component(dependencies = [ProvidersFacade::class])
interface MainPageComponent {

    companion object {
        fun create(providersFacade: ProvidersFacade): MainPageComponent {
            return DaggerMainPageComponent
                    .builder()
                    .providersFacade(providersFacade)
                    .build()
        }
    }

    fun inject(mainPageFragment: MainPageFragment)

}
