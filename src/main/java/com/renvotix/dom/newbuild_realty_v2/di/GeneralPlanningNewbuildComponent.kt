/*
 * Dagger component for the new-build planning screens that injects the general planning fragment,
 * the planning list fragment and the planning filter fragment. It declares no modules, so
 * everything these fragments inject must come from ProvidersFacade or from classes Dagger can
 * build through constructor injection.
 */
package com.renvotix.dom.newbuild_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.GeneralPlanningNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.ListPlanningNewbuildFragment
import com.renvotix.dom.newbuild_realty_v2.presentation.planning.PlanningFilterFragment
import dagger.Component

@Component(
    dependencies = [
        ProvidersFacade::class
    ]
)
interface GeneralPlanningNewbuildComponent {

    fun inject(generalPlanningNewbuildFragment: GeneralPlanningNewbuildFragment)
    fun inject(listPlanningNewbuildFragment: ListPlanningNewbuildFragment)
    fun inject(planningFilterFragment: PlanningFilterFragment)

    companion object {
        fun create(providersFacade: ProvidersFacade): GeneralPlanningNewbuildComponent =
            DaggerGeneralPlanningNewbuildComponent
                .builder()
                .providersFacade(providersFacade)
                .build()
    }
}
