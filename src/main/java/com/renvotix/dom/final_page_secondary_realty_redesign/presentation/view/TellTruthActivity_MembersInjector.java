/*
 * Sets TellTruthActivity's ViewModel factory field through Dagger MembersInjector. Each
 * injectMembers call takes one value from the Provider and assigns it through the static inject
 * method, which callers can also use directly; the field must be non-private and visible from this
 * package.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TellTruthActivity_MembersInjector implements MembersInjector<TellTruthActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TellTruthActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TellTruthActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new TellTruthActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(TellTruthActivity instance) {
        // The provider is queried per injection, so any sharing depends on its scope.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModelFactory(TellTruthActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
