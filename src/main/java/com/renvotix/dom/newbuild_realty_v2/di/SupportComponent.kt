/*
 * Dagger component that injects NewbuildSupportActivity. It has no modules, so the activity's
 * dependencies come from ProvidersFacade or constructor injection, and each create call returns a
 * new component.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.newbuild_realty_v2.presentation.support.NewbuildSupportActivity
import dagger.Component

@Component(
    dependencies = [
        ProvidersFacade::class
    ]
)
interface SupportComponent {

    fun inject(visitActivity: NewbuildSupportActivity)

    companion object {
        fun create(providersFacade: ProvidersFacade): SupportComponent =
            DaggerSupportComponent.builder().providersFacade(providersFacade).build()
    }
}
