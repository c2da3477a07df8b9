/*
 * Adds the settings view model to Dagger's class-keyed ViewModel map and exposes ViewModelFactory
 * as the ViewModelProvider.Factory, so injected screens get the view model through that factory.
 */
package com.renvotix.dom.presentationlayer.fragment.notificationsettings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvotix.core_api.viewModel.ViewModelFactory
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.viewmodel.NotificationSettingsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class NotificationSettingsViewModelModule {

    /**
     * The map key is the class itself, so looking up NotificationSettingsViewModel::class returns
     * this binding.
     */
    @IntoMap
    @Binds
    @ClassKey(NotificationSettingsViewModel::class)
    internal abstract fun bindViewModel(viewModel: NotificationSettingsViewModel): ViewModel


    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
