/*
 * Dagger wires the settings screen by merging application, preferences, network and view-model
 * bindings with those ProvidersFacade exposes, then fills SettingsFragment's injected fields
 * through inject.
 */
package com.renvotix.dom.presentationlayer.fragment.settings.di

import com.renvotix.core_api.mediators.ProvidersFacade
import com.renvotix.dom.RiaApplication
import com.renvotix.dom.datalayer.di.ApplicationModule
import com.renvotix.dom.datalayer.di.NetworkServiceModule
import com.renvotix.dom.datalayer.di.PreferencesModule
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsFragment
import dagger.Component

@Component(
    modules = [
        ApplicationModule::class,
        PreferencesModule::class,
        NetworkServiceModule::class,
        SettingsViewModelModule::class
    ],
    dependencies = [ProvidersFacade::class]
)
interface SettingsComponent {
    fun inject(settingsFragment: SettingsFragment)

    companion object {
        // ApplicationModule is built here from the RiaApplication instance, and providersFacade
        // must be given because it is a component dependency, so the generated builder fails at
        // build() without it.
        fun create(providersFacade: ProvidersFacade): SettingsComponent =
            DaggerSettingsComponent.builder()
                .applicationModule(ApplicationModule(RiaApplication.getInstance()))
                .providersFacade(providersFacade)
                .build()
    }
}
