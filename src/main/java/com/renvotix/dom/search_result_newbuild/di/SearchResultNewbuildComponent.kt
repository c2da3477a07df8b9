/*
 * A Dagger component that injects SearchResultNewbuildFragment. Its bindings come from the
 * repository module and from ProvidersFacade, which must expose what that module needs, such as
 * Retrofit. create wraps the generated builder, and the builder requires the facade before build.
 */
package com.renvotix.dom.search_result_newbuild.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.search_result_newbuild.presentation.view.SearchResultNewbuildFragment

import dagger.Component

@Component(
    modules = [SearchResultNewbuildRepositoryModule::class],
    dependencies = [ProvidersFacade::class],
)
interface SearchResultNewbuildComponent {

    fun inject(searchResultNewbuildFragment: SearchResultNewbuildFragment)

    companion object {
        fun create(providersFacade: ProvidersFacade): SearchResultNewbuildComponent {
            return DaggerSearchResultNewbuildComponent.builder()
                .providersFacade(providersFacade)
                .build()
        }
    }
}
