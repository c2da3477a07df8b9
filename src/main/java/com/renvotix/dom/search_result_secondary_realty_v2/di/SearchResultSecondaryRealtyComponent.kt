/*
 * Dagger component that builds the secondary-realty search result graph from the repository and
 * view-model modules, takes its outside dependencies from ProvidersFacade, and injects both the
 * list fragment and the bottom sheet fragment.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyBottomSheetFragment
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.view.SearchResultSecondaryRealtyV2Fragment

import dagger.Component

@Component(dependencies = [ProvidersFacade::class],
    modules = [SearchResultSecondaryRealtyRepositoryModule::class,
        SearchResultSecondaryRealtyViewModelModule::class])
interface SearchResultSecondaryRealtyComponent {

    companion object {

        /**
         * DaggerSearchResultSecondaryRealtyComponent is generated by Dagger from this interface;
         * each call builds a new, separate graph.
         */
        fun create(providersFacade: ProvidersFacade): SearchResultSecondaryRealtyComponent {
            return DaggerSearchResultSecondaryRealtyComponent.builder()
                    .providersFacade(providersFacade)
                    .build()
        }

    }

    fun inject(searchResultSecondaryRealtyFragment: SearchResultSecondaryRealtyV2Fragment)

    fun inject(searchResultSecondaryRealtyBottomSheetFragment: SearchResultSecondaryRealtyBottomSheetFragment)

}
