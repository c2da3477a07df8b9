/*
 * A Dagger component whose only dependency is ProvidersFacade. create builds it from that facade,
 * and inject fills the injectable members of a NewbuildPlansActivity, so the activity needs a
 * ProvidersFacade before it calls inject.
 */
package com.renvotix.dom.presentationlayer.activity.newbuildplans.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.presentationlayer.activity.newbuildplans.NewbuildPlansActivity
import dagger.Component

@Component(
    dependencies = [ProvidersFacade::class],
)
interface NewbuildPlansActivityComponent {

    fun inject(newbuildPlansActivity: NewbuildPlansActivity)

    companion object {
        fun create(
            providersFacade: ProvidersFacade,
        ): NewbuildPlansActivityComponent {
            return DaggerNewbuildPlansActivityComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
