/*
 * Dagger component that injects LeaveRequestNewbuildViewModel rather than a screen, so whoever
 * creates the view model must pass it to inject before its fields are used. It has no modules, so
 * the dependencies come from ProvidersFacade.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.newbuild_realty_v2.presentation.LeaveRequestNewbuildViewModel
import dagger.Component

@Component(
    dependencies = [
        ProvidersFacade::class
    ]
)
interface LeaveRequestNewBuildComponent {

    fun inject(viewModel: LeaveRequestNewbuildViewModel)

    companion object {
        fun create(providersFacade: ProvidersFacade): LeaveRequestNewBuildComponent =
            DaggerLeaveRequestNewBuildComponent.builder()
                .providersFacade(providersFacade)
                .build()
    }
}
