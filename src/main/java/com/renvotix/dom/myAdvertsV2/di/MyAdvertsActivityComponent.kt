/*
 * Declares a Dagger component that performs member injection into three advert activities. Its
 * factory builds the generated implementation from a ProvidersFacade.
 */
package com.renvotix.dom.myAdvertsV2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.myAdvertsV2.InspectMyAdvertActivity
import com.renvotix.dom.myAdvertsV2.MyAdvertsActivity
import com.renvotix.dom.myAdvertsV2.VideoInspectMyAdvertActivity

interface MyAdvertsActivityComponent {

    fun inject(myAdvertsActivity: MyAdvertsActivity)
    fun inject(inspectMyAdvertActivity: InspectMyAdvertActivity)
    fun inject(videoInspectMyAdvertActivity: VideoInspectMyAdvertActivity)

    companion object {
        // Each call builds a new component, and providersFacade must be set on the builder before
        // build().
        fun create(providersFacade: ProvidersFacade): MyAdvertsActivityComponent {
            return DaggerMyAdvertsActivityComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
