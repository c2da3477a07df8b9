/*
 * Dagger component that injects HelpUsActivity. It has no modules, so its bindings come only from
 * ProvidersFacade or from constructor injection, and create builds a fresh component on each call.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.newbuild_realty_v2.presentation.helpUs.HelpUsActivity
import dagger.Component

@Component(
    dependencies = [
        ProvidersFacade::class
    ]
)
interface HelpUsComponent {

    fun inject(activity: HelpUsActivity)

    companion object {
        fun create(providersFacade: ProvidersFacade): HelpUsComponent =
            DaggerHelpUsComponent.builder()
                .providersFacade(providersFacade)
                .build()
    }
}
