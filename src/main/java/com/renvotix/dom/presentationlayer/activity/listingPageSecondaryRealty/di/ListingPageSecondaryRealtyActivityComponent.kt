/*
 * Declares an injector for ListingPageSecondaryRealtyActivity and a factory that builds it from a
 * ProvidersFacade.
 */
package com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.presentationlayer.activity.listingPageSecondaryRealty.ListingPageSecondaryRealtyActivity

interface ListingPageSecondaryRealtyActivityComponent {
    fun inject(listingPageSecondaryRealtyActivity: ListingPageSecondaryRealtyActivity)

    companion object {
        // Each call builds a new instance through the Dagger builder, with the facade passed in
        // before build().
        fun create(providersFacade: ProvidersFacade): ListingPageSecondaryRealtyActivityComponent {
            return DaggerListingPageSecondaryRealtyActivityComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
