/*
 * Dagger component that takes every binding from ProvidersFacade and injects the adverts screens.
 * Callers build it through create, which hands the facade to the generated
 * DaggerMyAdvertsComponent builder; each inject overload then fills one screen's injected fields.
 */
package com.renvotix.dom.myadverts.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.myadverts.presentation.FilterMyAdvertsActivity
import com.renvotix.dom.myadverts.presentation.MassActionsPaymentActivity
import com.renvotix.dom.myadverts.presentation.MyAdvertsBaseFragment
import com.renvotix.dom.myadverts.presentation.MyAdvertsFragment
import dagger.Component

@Component(
    dependencies = [ProvidersFacade::class],
)
interface MyAdvertsComponent {

    companion object {
        /**
         * Dagger's builder rejects a missing facade, so build() fails without it.
         */
        fun create(providersFacade: ProvidersFacade): MyAdvertsComponent {
            return DaggerMyAdvertsComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }

    fun inject(activity: FilterMyAdvertsActivity)
    fun inject(activity: MyAdvertsBaseFragment)
    fun inject(activity: MyAdvertsFragment)
    fun inject(activity: MassActionsPaymentActivity)
}
