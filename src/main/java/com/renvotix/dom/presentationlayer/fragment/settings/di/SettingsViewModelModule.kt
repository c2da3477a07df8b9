/*
 * Dagger bindings for the settings screen put SettingsViewModel into the multibound ViewModel map
 * under its ViewModelKey, and hand out ViewModelFactory wherever ViewModelProvider.Factory is
 * asked for.
 */
package com.renvotix.dom.presentationlayer.fragment.settings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvotix.core_api.viewModel.ViewModelFactory
import com.renvotix.core_api.viewModel.ViewModelKey
import com.renvotix.dom.presentationlayer.fragment.settings.SettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SettingsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    internal abstract fun bindViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
