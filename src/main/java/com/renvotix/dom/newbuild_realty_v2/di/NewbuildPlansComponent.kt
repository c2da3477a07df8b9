/*
 * Dagger component for the new-build plans screen that injects NewbuildPlansFragment and
 * PlansRateActivity. The repository comes from NewbuildPlansRepositoryModule and shared
 * dependencies from ProvidersFacade.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.newbuild_realty_v2.presentation.NewbuildPlansFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.PlansRateActivity
import dagger.Component

@Component(
    modules = [
        NewbuildPlansRepositoryModule::class
    ],
    dependencies = [
        ProvidersFacade::class
    ]
)
interface NewbuildPlansComponent {

    fun inject(newbuildPlansFragment: NewbuildPlansFragment)
    fun inject(rateActivity: PlansRateActivity)


    companion object {
        // Only ProvidersFacade is passed in, because the module has a no-argument constructor
        // Dagger can call itself, and each call returns a new component.
        fun create(providersFacade: ProvidersFacade): NewbuildPlansComponent =
            DaggerNewbuildPlansComponent.builder().providersFacade(providersFacade).build()
    }
}
