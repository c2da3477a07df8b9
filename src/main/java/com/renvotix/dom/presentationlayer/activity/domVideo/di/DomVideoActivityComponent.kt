/*
 * Dagger component that injects DomVideoActivity, taking its dependencies from a ProvidersFacade
 * and adding the bindings of DomVideoRepositoryModule.
 */
package com.renvotix.dom.presentationlayer.activity.domVideo.di

import com.renvotix.core_api.mediators.ProvidersFacade
import dagger.Component
import com.renvotix.dom.domVideo.di.DomVideoRepositoryModule
import com.renvotix.dom.presentationlayer.activity.domVideo.DomVideoActivity

@Component(dependencies = [ProvidersFacade::class], modules = [DomVideoRepositoryModule::class])
interface DomVideoActivityComponent {
    fun inject(domVideoActivity: DomVideoActivity)

    companion object {
        // The facade is a declared dependency, so build() throws IllegalStateException if it is
        // not set; each call returns a new component.
        fun create(providersFacade: ProvidersFacade): DomVideoActivityComponent {
            return DaggerDomVideoActivityComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
