/*
 * Registers SearchResultSecondaryRealtyViewModel in a class-keyed ViewModel map and exposes
 * ViewModelFactory as the ViewModelProvider.Factory for whichever component installs this module.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvotix.core_api.viewModel.ViewModelFactory
import com.renvotix.dom.search_result_secondary_realty_v2.presentation.viewmodel.SearchResultSecondaryRealtyViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class SearchResultSecondaryRealtyViewModelModule {

    /**
     * Adds a map entry keyed by the ViewModel class. A second binding with the same key in one
     * component is a Dagger error.
     */
    @IntoMap
    @Binds
    @ClassKey(SearchResultSecondaryRealtyViewModel::class)
    internal abstract fun bindViewModel(viewModel: SearchResultSecondaryRealtyViewModel): ViewModel

    /**
     * Callers asking for ViewModelProvider.Factory receive ViewModelFactory.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
