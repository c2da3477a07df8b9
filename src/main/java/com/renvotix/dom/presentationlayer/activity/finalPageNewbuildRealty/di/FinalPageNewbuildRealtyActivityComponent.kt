/*
 * Declares an injector for FinalPageNewbuildRealtyActivity and a factory that builds it from a
 * ProvidersFacade.
 */
package com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.presentationlayer.activity.finalPageNewbuildRealty.FinalPageNewbuildRealtyActivity

interface FinalPageNewbuildRealtyActivityComponent {
    fun inject(finalPageNewbuildRealtyActivity: FinalPageNewbuildRealtyActivity)

    companion object {
        // Each call builds a new instance through the Dagger builder, so callers that need one
        // shared graph must keep the result.
        fun create(providersFacade: ProvidersFacade): FinalPageNewbuildRealtyActivityComponent {
            return DaggerFinalPageNewbuildRealtyActivityComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
