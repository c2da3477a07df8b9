/*
 * Dagger component for the final new-build page that injects FinalPageNewbuildFragment and
 * RateActivity. The repository comes from FinalPageNewbuildRealtyRepositoryModule and shared
 * dependencies from ProvidersFacade.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.newbuild_realty_v2.presentation.FinalPageNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.RateActivity
import dagger.Component

@Component(
    modules = [
        FinalPageNewbuildRealtyRepositoryModule::class
    ],
    dependencies = [
        ProvidersFacade::class
    ]
)
interface FinalPageNewbuildRealtyComponent {

    fun inject(finalPageNewbuildFragment: FinalPageNewbuildFragment)
    fun inject(rateActivity: RateActivity)

    companion object {
        // ProvidersFacade is the only input the builder needs, and every call returns a new
        // component.
        fun create(providersFacade: ProvidersFacade): FinalPageNewbuildRealtyComponent =
            DaggerFinalPageNewbuildRealtyComponent
                .builder()
                .providersFacade(providersFacade)
                .build()
    }
}
