/*
 * Dagger component for this feature: it installs the repository module and takes ProvidersFacade
 * as a dependency. The module does not provide its own Retrofit or DAOs, so ProvidersFacade must
 * expose them.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.FinalPageSecondaryRealtyFragment
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.RateActivity
import com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view.TellTruthActivity
import dagger.Component

@Component(modules = [FinalPageSecondaryRealtyRepositoryModule::class], dependencies = [ProvidersFacade::class])
interface FinalPageSecondaryRealtyComponent {
    fun inject(finalPageSecondaryRealtyFragment: FinalPageSecondaryRealtyFragment)
    fun inject(rateActivity: RateActivity)
    fun inject(tellTruthActivity: TellTruthActivity)

    companion object {
        // Builds a new component on each call; the module is created by the builder because it has
        // a no-argument constructor.
        fun create(providersFacade: ProvidersFacade): FinalPageSecondaryRealtyComponent {
            return DaggerFinalPageSecondaryRealtyComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
