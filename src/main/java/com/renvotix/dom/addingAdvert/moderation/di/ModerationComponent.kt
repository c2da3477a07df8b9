package com.renvotix.dom.addingAdvert.moderation.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.addingAdvert.moderation.ModeratorRejectionFragment

/**
 * Dagger graph for the moderator rejection screen; the rest API and the cache come from the facade.
 */
interface ModerationComponent {

    fun inject(fragment: ModeratorRejectionFragment)

    companion object {
        fun create(providersFacade: ProvidersFacade): ModerationComponent =
            DaggerModerationComponent.builder()
                .providersFacade(providersFacade)
                .build()
    }
}
