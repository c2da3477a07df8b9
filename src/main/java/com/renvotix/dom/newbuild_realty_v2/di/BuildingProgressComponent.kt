/*
 * Dagger component for the building-progress screen that injects both its activity and its view
 * model. Shared dependencies come from ProvidersFacade, and the repository comes from
 * BuildingProgressRepositoryModule.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.logic.BuildingProgressViewModel
import com.renvotix.dom.newbuild_realty_v2.presentation.buildingProgress.view.activity.BuildingProgressActivity
import dagger.Component

@Component(
    modules = [
        BuildingProgressRepositoryModule::class
    ],
    dependencies = [
        ProvidersFacade::class
    ]
)
interface BuildingProgressComponent {

    fun inject(activity: BuildingProgressActivity)
    fun inject(viewModel: BuildingProgressViewModel)

    companion object {
        // Each call builds a separate component, so the activity and view model share bindings
        // only if they are injected by the same instance.
        fun create(providersFacade: ProvidersFacade): BuildingProgressComponent =
            DaggerBuildingProgressComponent.builder()
                .providersFacade(providersFacade)
                .build()
    }

}
